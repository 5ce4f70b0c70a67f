// Stand-in for Minecraft 1.16.5 (not the real code): top, bottom or double slab.
package net.minecraft.state.properties;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum SlabType implements IStringSerializable {
    TOP, BOTTOM, DOUBLE;

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
}
