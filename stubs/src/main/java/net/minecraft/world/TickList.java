// Stand-in for Minecraft 1.16.5 (not the real code): a world's scheduled ticks, run in due order by the server tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.LongSupplier;

import net.minecraft.util.math.BlockPos;

public class TickList<T> implements ITickList<T> {
    private final Map<Entry<T>, Long> scheduled = new LinkedHashMap<>();
    private final LongSupplier time;

    public TickList(LongSupplier time) { this.time = time; }

    @Override
    public void func_205360_a(BlockPos pos, T target, int delay) {
        scheduled.putIfAbsent(new Entry<>(pos.func_185334_h(), target), time.getAsLong() + Math.max(delay, 0));
    }

    @Override
    public boolean func_205361_b(BlockPos pos, T target) { return scheduled.containsKey(new Entry<>(pos, target)); }

    /** Removes the ticks due by now and hands each to action, earliest first (then in scheduling order). */
    public void runDue(BiConsumer<BlockPos, T> action) {
        // Every due tick runs in one call here, while Minecraft's server tick list runs at most
        // 65536 per world tick and leaves the rest for later.
        long now = time.getAsLong();
        List<Map.Entry<Entry<T>, Long>> due = new ArrayList<>();
        for (Map.Entry<Entry<T>, Long> e : scheduled.entrySet()) if (e.getValue() <= now) due.add(e);
        due.sort(Map.Entry.comparingByValue());
        for (Map.Entry<Entry<T>, Long> e : due) scheduled.remove(e.getKey());
        for (Map.Entry<Entry<T>, Long> e : due) action.accept(e.getKey().pos, e.getKey().target);
    }

    private static final class Entry<T> {
        final BlockPos pos;
        final T target;

        Entry(BlockPos pos, T target) {
            this.pos = pos;
            this.target = target;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Entry && ((Entry<?>) o).pos.equals(pos) && ((Entry<?>) o).target == target;
        }

        @Override
        public int hashCode() { return Objects.hash(pos, System.identityHashCode(target)); }
    }
}
