// Stand-in for Minecraft 1.16.5 (not the real code): the upper or lower block of a two-block-tall block (doors).
package net.minecraft.state.properties;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum DoubleBlockHalf implements IStringSerializable {
    UPPER, LOWER;

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
}
