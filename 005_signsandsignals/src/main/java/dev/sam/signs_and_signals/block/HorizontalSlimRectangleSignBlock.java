/*
 * Gives a sign block a thin, wide plate shape that lies flat against one side of its block space,
 * picked by the horizontal facing stored in its state. The constructor passes both property sets
 * unchanged to GenericSignBlock.
 */
package dev.sam.signs_and_signals.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault

public class HorizontalSlimRectangleSignBlock extends GenericSignBlock{

	public HorizontalSlimRectangleSignBlock(AbstractBlock.Properties builder, Item.Properties properties) {
		super(builder, properties);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Every case is the same 14 by 8 plate (1 to 15 across, y 4 to 12) that is 0.5 thick. Only
		// its position changes: SOUTH puts it at z 0 to 0.5, WEST at x 15.5 to 16, EAST at x 0 to
		// 0.5, and the default puts it at z 15.5 to 16 for NORTH or any other value.
		switch(state.func_177229_b(HorizontalBlock.field_185512_D)) {
			case SOUTH: return Block.func_208617_a(1.0D, 4.0D, 0.0D, 15D, 12D, 0.5D);
			case WEST:	return Block.func_208617_a(15.5D, 4.0D, 1.0D, 16D, 12D, 15D);
			case EAST:	return Block.func_208617_a(0.0D, 4.0D, 1.0D, 0.5D, 12D, 15D);
			default:	return Block.func_208617_a(1.0D, 4.0D, 15.5D, 15D, 12D, 16D);
		}
	}
}
