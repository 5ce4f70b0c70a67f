// Stand-in for Minecraft 1.16.5 (not the real code): text drawing, a no-op here; a text is as wide as a plain
// bitmap font draws it, 6 pixels a character.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public void func_243248_b(MatrixStack stack, ITextComponent text, float x, float y, int color) {
    }

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_238414_a_(ITextComponent text) {
        return func_78256_a(text.getString());
    }
}
