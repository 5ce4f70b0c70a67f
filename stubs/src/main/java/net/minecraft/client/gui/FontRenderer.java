// Stand-in for Minecraft 1.16.5 (not the real code): text drawing, a no-op here (every text is 0 wide).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public void func_243248_b(MatrixStack stack, ITextComponent text, float x, float y, int color) {
    }

    public int func_78256_a(String text) {
        return 0;
    }

    public int func_238414_a_(ITextComponent text) {
        return 0;
    }
}
