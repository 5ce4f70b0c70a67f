/*
 * BlockUpdater is a small builder: of captures a world, position, state and tick delay,
 * shouldSkipIf and shouldDelayIf set flags, and run applies them. The flag calls may come in any
 * order, and the last value given for each flag wins.
 */
package dev.sam.keys_and_leds_core.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EpilepsyUtil {

  public static class BlockUpdater {
    protected final World world;
    protected final BlockPos pos;
    protected final BlockState state;
    protected final int ticks;

    public static BlockUpdater of(World world, BlockPos pos, BlockState state, int ticks) {
      return new BlockUpdater(world, pos, state, ticks);
    }

    protected boolean shouldSkip = false;
    protected boolean shouldDelay = false;

    protected BlockUpdater(World world, BlockPos pos, BlockState state, int ticks) {
      this.world = world;
      this.pos = pos;
      this.state = state;
      this.ticks = ticks;
    }

    public BlockUpdater shouldSkipIf(boolean shouldSkip) {
      this.shouldSkip = shouldSkip;
      return this;
    }

    public BlockUpdater shouldDelayIf(boolean shouldDelay) {
      this.shouldDelay = shouldDelay;
      return this;
    }

    /**
     * Skip takes priority over delay. With delay, only the state's block and ticks go to the tick
     * scheduler, so the state itself is not placed. Otherwise the state is set at pos at once.
     */
    public void run() {
      if (shouldSkip) return;

      if (shouldDelay) world.func_205220_G_().func_205360_a(pos, state.func_177230_c(), ticks);
      else world.func_175656_a(pos, state);
    }
  }
}
