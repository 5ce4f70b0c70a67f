// Stand-in for Minecraft 1.16.5 (not the real code): the 16 dye colors with their RGB color.
package net.minecraft.item;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.util.IStringSerializable;

public enum DyeColor implements IStringSerializable {
    WHITE(0xF9FFFE),
    ORANGE(0xF9801D),
    MAGENTA(0xC74EBD),
    LIGHT_BLUE(0x3AB3DA),
    YELLOW(0xFED83D),
    LIME(0x80C71F),
    PINK(0xF38BAA),
    GRAY(0x474F52),
    LIGHT_GRAY(0x9D9D97),
    CYAN(0x169C9C),
    PURPLE(0x8932B8),
    BLUE(0x3C44AA),
    BROWN(0x835432),
    GREEN(0x5E7C16),
    RED(0xB02E26),
    BLACK(0x1D1D21);

    private final int colorValue;
    private final float[] components;

    DyeColor(int color) {
        this.colorValue = color;
        this.components = new float[]{(color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F};
    }

    /** The RGB color as one int. */
    public int getColorValue() { return colorValue; }

    /** The color of a dye stack, or null for anything else. */
    @Nullable
    public static DyeColor getColor(ItemStack stack) { return stack.func_77973_b() instanceof DyeItem ? ((DyeItem) stack.func_77973_b()).func_195962_g() : null; }

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

    /** Red, green, blue in 0..1. */
    public float[] func_193349_f() { return components; }
}
