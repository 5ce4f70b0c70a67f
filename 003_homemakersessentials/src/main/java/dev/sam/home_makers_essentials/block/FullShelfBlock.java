/*
 * A wall shelf whose shape fills the upper half of the block space, from y 8 to 16 across the full
 * width and depth. The method reads the facing property field_185512_D, but all four facings and
 * the default branch return the same box. As a result, the shape does not turn with the block.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericWallBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class FullShelfBlock extends GenericWallBlock{

    public FullShelfBlock(Properties builder) {
        super(builder);
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Every branch joins the same 16×8×16 box with an empty array, so the result equals that
        // single box. Giving one facing its own shape only needs its case changed.
        switch(state.func_177229_b(field_185512_D)) {
            case NORTH:
            default:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D), new VoxelShape[0]);
            case SOUTH:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D), new VoxelShape[0]);
            case WEST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D), new VoxelShape[0]);
            case EAST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D), new VoxelShape[0]);
        }
    }

}
