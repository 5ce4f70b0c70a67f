// Stand-in for Minecraft 1.16.5 (not the real code): a kind of statistic; one Stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    StatType(String name) { this.name = name; }

    public Stat<T> func_199077_a(T value, IStatFormatter formatter) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }

    public Stat<T> func_199076_b(T value) { return func_199077_a(value, IStatFormatter.field_223218_b_); }

    @Override
    public String toString() { return name; }
}
