// Stand-in for Minecraft 1.16.5 (not the real code): a short NBT tag.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    public ShortNBT(short value) { super(2, value, "s"); }
}
