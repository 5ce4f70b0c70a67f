// Stand-in for Minecraft 1.16.5 (not the real code): a string NBT tag.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String value;

    public StringNBT(String value) { this.value = value; }

    @Override
    public byte func_74732_a() { return 8; }

    @Override
    public INBT func_74737_b() { return this; }

    @Override
    public String func_150285_a_() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof StringNBT && ((StringNBT) o).value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    /**
     * Always double-quotes; vanilla single-quotes text whose first quote is double.
     */
    @Override
    public String toString() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
