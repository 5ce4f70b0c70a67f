// Stand-in for Minecraft 1.16.5 (not the real code): where a button or lever is attached.
package net.minecraft.state.properties;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

public enum AttachFace implements IStringSerializable {
    FLOOR, WALL, CEILING;

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
}
