// Stand-in for Minecraft 1.16.5 (not the real code): the byte/int/long array NBT tags ([B;..], [I;..], [L;..]).
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.StringJoiner;

/**
 * Minecraft has a separate class for each array type; here one class covers ids 7, 11 and 12 and
 * stores every value as a long.
 */
class ArrayNBT implements INBT {
    final byte id;
    final long[] values;

    ArrayNBT(int id, long[] values) {
        this.id = (byte) id;
        this.values = values;
    }

    @Override
    public byte func_74732_a() { return id; }

    @Override
    public INBT func_74737_b() { return new ArrayNBT(id, values.clone()); }

    @Override
    public boolean equals(Object o) { return o instanceof ArrayNBT && ((ArrayNBT) o).id == id && Arrays.equals(((ArrayNBT) o).values, values); }

    @Override
    public int hashCode() { return Arrays.hashCode(values); }

    @Override
    public String toString() {
        String suffix = id == 7 ? "b" : id == 12 ? "L" : "";
        StringJoiner joiner = new StringJoiner(",", id == 7 ? "[B;" : id == 12 ? "[L;" : "[I;", "]");
        for (long value : values) joiner.add(value + suffix);
        return joiner.toString();
    }
}
