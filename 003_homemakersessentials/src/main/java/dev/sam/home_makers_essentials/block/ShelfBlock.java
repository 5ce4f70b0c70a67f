/*
 * Gives a wall block a single box shape per field_185512_D and inherits everything else from
 * GenericWallBlock. Every box runs from y 9 to 16, is full width, and is 12 deep.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericWallBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class ShelfBlock extends GenericWallBlock {

    public ShelfBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // SOUTH and EAST place the 12-deep span at 0 to 12, while WEST and NORTH place it at 4 to
        // 16. default sits above case NORTH and falls through into it.
        switch(state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 9.0D, 0.0D, 16.0D, 16.0D, 12.0D));
            case EAST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 9.0D, 0.0D, 12.0D, 16.0D, 16.0D));
            case WEST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(4.0D, 9.0D, 0.0D, 16.0D, 16.0D, 16.0D));
            default:
            case NORTH:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0.0D, 9.0D, 4.0D, 16.0D, 16.0D, 16.0D));
        }
    }
}
