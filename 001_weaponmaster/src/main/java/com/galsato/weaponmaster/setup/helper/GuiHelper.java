/*
 * Binds and draws a texture region through the open screen, and draws text with an optional darker
 * shadow beneath it.
 */
package com.galsato.weaponmaster.setup.helper;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * Drawing shortcuts for the screens.
 */
public class GuiHelper {
    /** Draws the u, v part of the texture, w by h, at x, y. */
    public static void blit(ResourceLocation texture, MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
        // The texture is bound even when no screen is open, but then nothing is drawn.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        Screen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null) {
            screen.func_238474_b_(matrixStack, x, y, u, v, width, height);
        }
    }

    public static void drawString(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color, boolean shadow) {
        drawString(matrixStack, font, new StringTextComponent(text), x, y, color, shadow);
    }

    public static void drawString(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color, boolean shadow) {
        if (shadow) {
            // The shadow is drawn 1 pixel right and down before the text, so the text ends up on
            // top. Masking with 0xfcfcfc clears each channel's low two bits so the shift cannot
            // carry into the next channel. Each channel drops to a quarter: white 0xffffff becomes
            // 0x3f3f3f, and the alpha byte is kept.
            font.func_243248_b(matrixStack, text, x + 1, y + 1, (color & 0xfcfcfc) >> 2 | color & 0xff000000);
        }
        font.func_243248_b(matrixStack, text, x, y, color);
    }
}
