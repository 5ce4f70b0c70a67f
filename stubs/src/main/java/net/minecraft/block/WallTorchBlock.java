// Stand-in for Minecraft 1.16.5 (not the real code): a torch on the side of a block.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public class WallTorchBlock extends TorchBlock {
    private static final Direction[] ORDER = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    public WallTorchBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HorizontalBlock.field_185512_D); }

    /** The shape leans against the wall behind the facing. */
    public static VoxelShape func_220289_j(BlockState state) {
        switch (state.func_177229_b(HorizontalBlock.field_185512_D)) {
            case SOUTH: return func_208617_a(5.5D, 3.0D, 0.0D, 10.5D, 13.0D, 5.0D);
            case WEST: return func_208617_a(11.0D, 3.0D, 5.5D, 16.0D, 13.0D, 10.5D);
            case EAST: return func_208617_a(0.0D, 3.0D, 5.5D, 5.0D, 13.0D, 10.5D);
            default: return func_208617_a(5.5D, 3.0D, 11.0D, 10.5D, 13.0D, 16.0D);
        }
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return func_220289_j(state); }

    /** Faces away from the clicked wall when that works, else from the first wall that holds it; null if none. */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        Direction face = context.func_196000_l();
        if (face.func_176740_k() != Direction.Axis.Y) {
            BlockState state = func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, face);
            if (state.func_196955_c(context.func_195991_k(), context.func_195995_a())) return state;
        }
        // Falls back to north, south, west and east in that order; the game instead tries the
        // player's nearest looking directions in turn, facing away from each.
        for (Direction dir : ORDER) {
            BlockState state = func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, dir);
            if (state.func_196955_c(context.func_195991_k(), context.func_195995_a())) return state;
        }
        return null;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        Direction facing = state.func_177229_b(HorizontalBlock.field_185512_D);
        return func_220055_a(world, pos.func_177972_a(facing.func_176734_d()), facing);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction dir, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        return dir.func_176734_d() == state.func_177229_b(HorizontalBlock.field_185512_D) && !state.func_196955_c(world, pos)
                ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state.func_206870_a(HorizontalBlock.field_185512_D, rotation.func_185831_a(state.func_177229_b(HorizontalBlock.field_185512_D)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state.func_206870_a(HorizontalBlock.field_185512_D, mirror.func_185802_a(state.func_177229_b(HorizontalBlock.field_185512_D)));
    }
}
