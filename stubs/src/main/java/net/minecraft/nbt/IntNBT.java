// Stand-in for Minecraft 1.16.5 (not the real code): an int NBT tag.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    public IntNBT(int value) { super(3, value, ""); }
}
