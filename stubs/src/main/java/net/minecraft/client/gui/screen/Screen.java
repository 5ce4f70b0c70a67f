// Stand-in for Minecraft 1.16.5 (not the real code): a GUI screen; init runs when it is opened, drawing is a no-op.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.item.ItemStack;

public class Screen {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_ = new FontRenderer();
    protected ItemRenderer field_230707_j_ = new ItemRenderer();
    public int width, height;
    protected int field_230708_k_, field_230709_l_;
    /** The widgets added, in order; the one last clicked has the focus and gets drags and the release. */
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    private Widget focused;
    private boolean dragging;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    /**
     * Keeps its own FontRenderer, where the game's init takes the client's font and item renderer.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.width = width;
        this.height = height;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        field_230710_m_.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    /** Opening this screen pauses the game. */
    public boolean func_231177_au__() {
        return true;
    }

    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    public void func_230446_a_(MatrixStack stack) {
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        return false;
    }

    protected <T extends Widget> T func_230481_d_(T widget) {
        field_230710_m_.add(widget);
        return widget;
    }

    /** Mouse button pressed, released, dragged: true when the screen used it. A press goes to the first widget that takes it. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        for (Widget widget : field_230710_m_) {
            if (widget.func_231044_a_(mouseX, mouseY, button)) {
                focused = widget;
                dragging = button == 0;
                return true;
            }
        }
        return false;
    }

    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        dragging = false;
        return focused != null && focused.func_231048_c_(mouseX, mouseY, button);
    }

    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return focused != null && dragging && button == 0 && focused.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    public void func_212927_b(double mouseX, double mouseY) {}

    /** Escape closes the screen (no widget here takes keys). */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled and keys never reach widgets, unlike the game, which passes them
        // to the focused element.
        if (keyCode == 256) {
            func_231175_as__();
            return true;
        }
        return false;
    }

    public boolean func_231042_a_(char codePoint, int modifiers) {
        return false;
    }

    public void func_231175_as__() { field_230706_i_.func_147108_a(null); }

    /**
     * Reads window handle 0 and the Control keys only, where the game checks its real window and,
     * on macOS, the Command keys.
     */
    public static boolean func_231172_r_() { return InputMappings.func_216506_a(0L, 341) || InputMappings.func_216506_a(0L, 345); }

    public static boolean func_231173_s_() { return InputMappings.func_216506_a(0L, 340) || InputMappings.func_216506_a(0L, 344); }

    public static void func_238467_a_(MatrixStack stack, int x1, int y1, int x2, int y2, int color) {}

    public void func_238468_a_(MatrixStack stack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {}

    protected void func_230457_a_(MatrixStack stack, ItemStack item, int mouseX, int mouseY) {}

    public void func_238474_b_(MatrixStack stack, int x, int y, int u, int v, int width, int height) {
    }
}
