// Stand-in for Minecraft 1.16.5 (not the real code): a list NBT tag; its element type is that of its first element.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    @Override
    public byte func_74732_a() { return 9; }

    public int func_230528_d__() { return list.isEmpty() ? 0 : list.get(0).func_74732_a(); }

    public CompoundNBT func_150305_b(int index) {
        INBT value = index >= 0 && index < list.size() ? list.get(index) : null;
        return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
    }

    @Override
    public INBT get(int index) { return list.get(index); }

    @Override
    public INBT set(int index, INBT value) { return list.set(index, value); }

    /**
     * A tag of any type is inserted here; Minecraft's list throws when the tag's type differs from
     * the list's element type.
     */
    @Override
    public void add(int index, INBT value) { list.add(index, value); }

    @Override
    public INBT remove(int index) { return list.remove(index); }

    @Override
    public int size() { return list.size(); }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT value : list) copy.add(value.func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        for (INBT value : list) joiner.add(value.toString());
        return joiner.toString();
    }
}
