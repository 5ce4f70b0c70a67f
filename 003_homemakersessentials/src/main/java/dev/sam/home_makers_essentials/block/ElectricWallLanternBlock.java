/*
 * A light block mounted on a wall. It stores a horizontal facing in field_208157_J and also
 * carries the flag field_208190_q. Placement takes the facing from the clicked face. The shape
 * method turns that facing into a wall plate and an arm, joined to the shared LANTERN body. The
 * support check looks at the block behind the facing. The default state faces NORTH with the flag
 * false.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericLightBlock;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ElectricWallLanternBlock extends GenericLightBlock {
    public ElectricWallLanternBlock(Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH).func_206870_a(BlockStateProperties.field_208190_q, false));
    }

    /**
     * The lantern body, at the centre of the block from y 0 to 9. All four facings share it, since
     * only the plate and arm move with the wall.
     */
    public static final VoxelShape LANTERN = VoxelShapes.func_197872_a(Block.func_208617_a(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D), Block.func_208617_a(6.0D, 7.0D, 6.0D, 10.0D, 9.0D, 10.0D));

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Each facing puts a 6×7×1 plate against the wall opposite the facing and a 2×4 arm
        // running from that plate to the centre. Example: NORTH puts the plate at z 15–16 and the
        // arm along z 7–15. The default branch shares the NORTH shape, so any value that matches
        // no other case gets it too.
        switch(state.func_177229_b(BlockStateProperties.field_208157_J)) {
            case NORTH:
            default:
                return VoxelShapes.func_216384_a(Block.func_208617_a(5.0D, 8.0D, 15.0D, 11.0D, 15.0D, 16.0D), Block.func_208617_a(7.0D, 9.0D, 7.0D, 9.0D, 13.0D, 15.0D), LANTERN);
            case SOUTH:
                return VoxelShapes.func_216384_a(Block.func_208617_a(5.0D, 8.0D, 0.0D, 11.0D, 15.0D, 1.0D), Block.func_208617_a(7.0D, 9.0D, 1.0D, 9.0D, 13.0D, 9.0D), LANTERN);
            case WEST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(15.0D, 8.0D, 5.0D, 16.0D, 15.0D, 11.0D), Block.func_208617_a(7.0D, 9.0D, 7.0D, 15.0D, 13.0D, 9.0D), LANTERN);
            case EAST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 8.0D, 5.0D, 1.0D, 15.0D, 11.0D), Block.func_208617_a(1.0D, 9.0D, 7.0D, 9.0D, 13.0D, 9.0D), LANTERN);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(BlockStateProperties.field_208157_J);
    }

    /**
     * A side face that is clicked is kept as it is. A click on a top or bottom face uses the
     * opposite of func_195992_f() instead. Example: clicking the east side of a block gives EAST.
     */
    protected Direction getClickedHorizontalFace(ItemUseContext context) {
        Direction clickedFace = context.func_196000_l();
        Direction horizontalFacing = context.func_195992_f().func_176734_d();
        boolean isClickedFaceVertical = clickedFace == Direction.UP || clickedFace == Direction.DOWN;

        return isClickedFaceVertical ? horizontalFacing : clickedFace;
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos blockpos = context.func_195995_a();
        // Unlike ElectricLanternBlock, this method always returns a state and does not test
        // support itself; field_208190_q comes from func_175640_z at the placement position.
        return this.func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, getClickedHorizontalFace(context)).func_206870_a(BlockStateProperties.field_208190_q, context.func_195991_k().func_175640_z(blockpos));
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // Support is the block one step against the facing, and that block has to offer its face
        // on the facing side. Example: NORTH checks the block to the south for its NORTH face,
        // which lines up with the plate at z 15–16.
        Direction direction = state.func_177229_b(BlockStateProperties.field_208157_J);
        return func_220055_a(world, pos.func_177972_a(direction.func_176734_d()), direction);
    }

}
