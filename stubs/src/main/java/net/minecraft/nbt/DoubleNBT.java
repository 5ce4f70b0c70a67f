// Stand-in for Minecraft 1.16.5 (not the real code): a double NBT tag.
package net.minecraft.nbt;

public class DoubleNBT extends NumberNBT {
    public DoubleNBT(double value) { super(6, value, "d"); }
}
