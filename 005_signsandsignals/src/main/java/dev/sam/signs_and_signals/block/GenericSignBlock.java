/*
 * Defines a thin plate block that hangs against the block behind it, faces one of four horizontal
 * directions and can hold water. On placement the facing comes from the clicked face, or from the
 * context's horizontal direction when a top or bottom face was clicked. The waterlogged flag comes
 * from the fluid already at the target. The facing also picks the plate's box and the rear
 * position that func_196260_a checks whenever a neighbour changes. The block also builds its own
 * SignItem from the item properties kept at construction.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.blocks.BlockWithCustomItem;
import dev.sam.signs_and_signals.item.SignItem;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

/**
 * Base sign block.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class GenericSignBlock extends HorizontalBlock implements BlockWithCustomItem {
    /**
     * Kept only for getItem; no other member reads it.
     */
    private final Item.Properties itemProperties;
    /**
     * The same property object as BlockStateProperties.field_208198_y, so code that checks that
     * library property sees this block's flag.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

    /**
     * Instantiate the block
     * @param blockProperties A {@link AbstractBlock.Properties} object describing this block
     * @param itemProperties A {@link Item.Properties} object describing this block's  item form
     */
    public GenericSignBlock(AbstractBlock.Properties blockProperties, Item.Properties itemProperties) {
        // The caller's block properties go through func_226896_b_ before the superclass receives
        // them.
        super(blockProperties.func_226896_b_());
        this.itemProperties = itemProperties;
        // The default state is facing NORTH and not waterlogged. Both properties must be
        // registered in func_206840_a, or setting them on the default state would throw.
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(field_185512_D, Direction.NORTH)
                .func_206870_a(WATERLOGGED, false)
        );
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Each case is a 15 by 15 plate half a pixel deep, measured in sixteenths of a block. The
        // values 8-7.5 = 0.5 and 8+7.5 = 15.5 leave a half-pixel margin on each edge. SOUTH spans
        // z 0 to 0.5, EAST spans x 0 to 0.5, WEST spans x 15.5 to 16, and NORTH, which is also the
        // default for any other value, spans z 15.5 to 16.
        switch (state.func_177229_b(field_185512_D)) {
        case SOUTH:
            return Block.func_208617_a(8-7.5, 8-7.5, 0, 8+7.5, 8+7.5, 0.5);
        case WEST:
            return Block.func_208617_a(8+7.5, 8-7.5, 8-7.5, 16, 8+7.5, 8+7.5);
        case EAST:
            return Block.func_208617_a(0, 8-7.5, 8-7.5, 0.5, 8+7.5, 8+7.5);
        default:
            return Block.func_208617_a(8-7.5, 8-7.5, 8+7.5, 8+7.5, 8+7.5, 16);
        }

    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // field_185512_D is the facing property inherited from HorizontalBlock. Registering it
        // together with WATERLOGGED is what allows the constructor and placement to set both.
        builder.func_206894_a(field_185512_D, WATERLOGGED);
    }

    /**
     * A side face is used as the facing directly. An UP or DOWN face can't serve as a horizontal
     * facing, so the method falls back to the context's horizontal direction passed through
     * func_176734_d.
     */
    protected Direction getClickedHorizontalFace(ItemUseContext context) {
        Direction clickedFace = context.func_196000_l();
        Direction horizontalFacing = context.func_195992_f().func_176734_d();
        boolean isClickedFaceVertical = clickedFace == Direction.UP || clickedFace == Direction.DOWN;

        return isClickedFaceVertical ? horizontalFacing : clickedFace;
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        // Only a fluid whose func_206886_c result equals Fluids.field_204546_a sets WATERLOGGED;
        // any other fluid, or none, leaves it false.
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());
        return this.func_176223_P()
                .func_206870_a(field_185512_D, getClickedHorizontalFace(use))
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        // This runs on a change of any neighbour, not only the block behind. The sign stays as
        // long as func_196260_a passes. Otherwise func_220075_c runs first and then the position
        // is cleared through world.func_217377_a.
        if (!this.func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // Validity depends only on the single block on the facing's func_176734_d side.
        // WATERLOGGED and every other block around the sign play no part.
        BlockPos wallPos = pos.func_177972_a(state.func_177229_b(field_185512_D).func_176734_d());
        BlockState wall = world.func_180495_p(wallPos);
        return wall.func_200015_d(world, wallPos);
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // A waterlogged state reports Fluids.field_204546_a's func_207204_a(false) state; any
        // other state defers to the parent.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        if (state.func_177229_b(WATERLOGGED)) {
            // While the block is waterlogged, each shape update schedules a fluid tick at this
            // position with that fluid's own delay. The parent still decides the returned state.
            world.func_205219_F_().func_205360_a(pos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
        }

        return super.func_196271_a(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type) {
        // False for every PathType, whatever the state.
        return false;
    }

    @Override
    public SignItem getItem() {
        // A new SignItem is built on every call rather than cached.
        return new SignItem(this, this.itemProperties);
    }
}
