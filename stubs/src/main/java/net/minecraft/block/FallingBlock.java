// Stand-in for Minecraft 1.16.5 (not the real code): a block that falls (sand...); the stand-in keeps the hooks only.
package net.minecraft.block;

import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FallingBlock extends Block {
    public FallingBlock(AbstractBlock.Properties properties) { super(properties); }

    /** Air and replaceable blocks let a falling block through. */
    public static boolean func_185759_i(BlockState state) { return state.func_196958_f() || state.func_185904_a().func_76222_j(); }

    public void func_176502_a_(World world, BlockPos pos, BlockState fallingState, BlockState hitState, FallingBlockEntity entity) {}

    public void func_190974_b(World world, BlockPos pos, FallingBlockEntity entity) {}
}
