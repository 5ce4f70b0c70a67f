// Stand-in for Minecraft 1.16.5 (not the real code): a torch standing on the block below.
package net.minecraft.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public class TorchBlock extends Block {
    private static final VoxelShape SHAPE = func_208617_a(6.0D, 0.0D, 6.0D, 10.0D, 10.0D, 10.0D);

    /**
     * Takes no particle, unlike the game's torch, whose constructor also takes the flame particle
     * it shows.
     */
    public TorchBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return SHAPE; }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        return func_220055_a(world, pos.func_177977_b(), Direction.UP);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction dir, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        return dir == Direction.DOWN && !state.func_196955_c(world, pos) ? Blocks.field_150350_a.func_176223_P() : state;
    }
}
