// Stand-in for Minecraft 1.16.5 (not the real code): a GUI screen; init runs when it is opened, drawing is a no-op.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class Screen {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_ = new FontRenderer();
    public int width, height;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.width = width;
        this.height = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    public void func_230446_a_(MatrixStack stack) {
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public void func_238474_b_(MatrixStack stack, int x, int y, int u, int v, int width, int height) {
    }
}
