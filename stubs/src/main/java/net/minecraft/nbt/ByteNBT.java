// Stand-in for Minecraft 1.16.5 (not the real code): a byte NBT tag.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    public ByteNBT(byte value) { super(1, value, "b"); }
}
