// Stand-in for Minecraft 1.16.5 (not the real code): a float NBT tag.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    public FloatNBT(float value) { super(5, value, "f"); }
}
