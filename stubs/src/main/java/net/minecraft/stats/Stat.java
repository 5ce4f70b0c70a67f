// Stand-in for Minecraft 1.16.5 (not the real code): one statistic (a type and a value, e.g. ITEM_USED of an item).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() { return type + ":" + value; }
}
