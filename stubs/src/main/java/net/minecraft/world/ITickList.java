// Stand-in for Minecraft 1.16.5 (not the real code): scheduled ticks of blocks (or fluids) at positions.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
    /** Runs target's tick at pos after delay world ticks, unless one is already scheduled there. */
    void func_205360_a(BlockPos pos, T target, int delay);

    /** True while a tick of target at pos is scheduled and has not run yet. */
    boolean func_205361_b(BlockPos pos, T target);
}
