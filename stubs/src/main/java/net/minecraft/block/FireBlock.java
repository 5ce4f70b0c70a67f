// Stand-in for Minecraft 1.16.5 (not the real code): fire. Lit, it ticks every 30 to 39 game ticks; on each tick it
// burns away the blocks beside it by their flammability and spreads into the air around it beside blocks that take
// fire, by their fire spread speed (Forge's values, read for the face toward the fire).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class FireBlock extends Block {
    public FireBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        world.func_205220_G_().func_205360_a(pos, this, 30 + world.field_73012_v.nextInt(10));
    }

    /**
     * A block beside burns with chance flammability/300, into fire or air (even chances); an air block of the 3x3x3
     * around takes fire with chance (the most fire spread speed beside it)/100.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        world.func_205220_G_().func_205360_a(pos, this, 30 + random.nextInt(10));
        for (Direction dir : Direction.values()) {
            BlockPos at = pos.func_177972_a(dir);
            BlockState burning = world.func_180495_p(at);
            if (random.nextInt(300) < burning.func_177230_c().getFlammability(burning, world, at, dir.func_176734_d()))
                world.func_175656_a(at, (random.nextBoolean() ? this : Blocks.field_150350_a).func_176223_P());
        }
        for (BlockPos at : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
            if (!world.func_180495_p(at).func_196958_f()) continue;
            int speed = 0;
            for (Direction dir : Direction.values()) {
                BlockPos beside = at.func_177972_a(dir);
                BlockState fuel = world.func_180495_p(beside);
                speed = Math.max(speed, fuel.func_177230_c().getFireSpreadSpeed(fuel, world, beside, dir.func_176734_d()));
            }
            if (random.nextInt(100) < speed) world.func_175656_a(at, func_176223_P());
        }
    }
}
