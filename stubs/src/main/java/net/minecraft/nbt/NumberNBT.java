// Stand-in for Minecraft 1.16.5 (not the real code): a numeric NBT tag (immutable, so copy() is itself).
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    private final byte id;
    private final Number value;
    private final String suffix;

    NumberNBT(int id, Number value, String suffix) {
        this.id = (byte) id;
        this.value = value;
        this.suffix = suffix;
    }

    @Override
    public byte func_74732_a() { return id; }

    @Override
    public INBT func_74737_b() { return this; }

    /**
     * This cuts float and double values toward zero, where Minecraft's float and double tags floor
     * them.
     */
    public int func_150287_d() { return value.intValue(); }

    public Number func_209908_j() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof NumberNBT && ((NumberNBT) o).id == id && ((NumberNBT) o).value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value + suffix; }
}
