// Stand-in for Minecraft 1.16.5 (not the real code): upper or lower half (stairs, trapdoors).
package net.minecraft.state.properties;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum Half implements IStringSerializable {
    TOP, BOTTOM;

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
}
