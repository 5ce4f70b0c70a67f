/*
 * Gives a sign block a tall plate shape that spans the whole block height and lies against one
 * side, picked by its horizontal facing. The constructor passes both property sets unchanged to
 * GenericSignBlock.
 */
package dev.sam.signs_and_signals.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault

public class LargeRectangleSignBlock extends GenericSignBlock{

	public LargeRectangleSignBlock(AbstractBlock.Properties builder, Item.Properties properties) {
		super(builder, properties);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The plate is 12 wide (2 to 14), 16 tall (y 0 to 16) and 0.5 thick. It sits at z 0 to 0.5
		// for SOUTH, x 15.5 to 16 for WEST, x 0 to 0.5 for EAST, and z 15.5 to 16 for NORTH or any
		// other facing.
		switch(state.func_177229_b(field_185512_D)) {
			case SOUTH: return Block.func_208617_a(2.0D, 0.0D, 0.0D, 14D, 16D, 0.5D);
			case WEST:	return Block.func_208617_a(15.5D, 0.0D, 2.0D, 16D, 16D, 14D);
			case EAST:	return Block.func_208617_a(0.0D, 0.0D, 2.0D, 0.5D, 16D, 14D);
			default:	return Block.func_208617_a(2.0D, 0.0D, 15.5D, 14D, 16D, 16D);
		}
	}
}
