// Stand-in for Minecraft 1.16.5 (not the real code): a GUI element at x, y with a size; the left button clicks it
// while it is active and visible, drags and releases it (drawing is a no-op).
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
    public int field_230690_l_, field_230691_m_;
    protected int field_230688_j_, field_230689_k_;
    protected boolean field_230692_n_;
    /** Active and visible: a widget takes a click only while both are set. */
    public boolean field_230693_o_ = true, field_230694_p_ = true;
    private ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        field_230692_n_ = func_231047_b_(mouseX, mouseY);
    }

    public ITextComponent func_230458_i_() { return message; }

    public void func_238482_a_(ITextComponent message) { this.message = message; }

    public void func_230982_a_(double mouseX, double mouseY) {}

    protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {}

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (!field_230693_o_ || !field_230694_p_ || button != 0 || !func_230992_c_(mouseX, mouseY)) return false;
        func_230982_a_(mouseX, mouseY);
        return true;
    }

    /** The click lands on this widget. */
    protected boolean func_230992_c_(double mouseX, double mouseY) {
        return mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
    }

    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        return button == 0;
    }

    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0) return false;
        func_230983_a_(mouseX, mouseY, dragX, dragY);
        return true;
    }

    public boolean func_231047_b_(double mouseX, double mouseY) {
        return mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
    }
}
