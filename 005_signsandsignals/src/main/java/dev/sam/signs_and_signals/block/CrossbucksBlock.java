/*
 * Crossbucks sign block that keeps GenericSignBlock's behaviour and only replaces the shape,
 * picking a thin flat panel by the state's facing.
 */
package dev.sam.signs_and_signals.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class CrossbucksBlock extends GenericSignBlock {

	public CrossbucksBlock(AbstractBlock.Properties builder, Item.Properties properties) {
		super(builder, properties);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Each panel spans 1 to 15 on two axes, is one unit thick, and sits on the side opposite
		// the facing: SOUTH at z 0 to 1, WEST at x 15 to 16, EAST at x 0 to 1, while NORTH and any
		// other value fall to the default at z 15 to 16.
		switch (state.func_177229_b(field_185512_D)) {
			case SOUTH:
			return func_208617_a(1, 1, 0, 15, 15, 1);
			case WEST:
			return func_208617_a(15, 1, 1, 16, 15, 15);
			case EAST:
			return func_208617_a(0, 1, 1, 1, 15, 15);
			default:
			return func_208617_a(1, 1, 15, 15, 15, 16);
		}
	}

}
