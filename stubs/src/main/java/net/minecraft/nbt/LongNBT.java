// Stand-in for Minecraft 1.16.5 (not the real code): a long NBT tag.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    public LongNBT(long value) { super(4, value, "L"); }
}
