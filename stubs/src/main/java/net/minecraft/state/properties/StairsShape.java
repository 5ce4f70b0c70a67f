// Stand-in for Minecraft 1.16.5 (not the real code): the corner shape of stairs.
package net.minecraft.state.properties;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum StairsShape implements IStringSerializable {
    STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT;

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
}
