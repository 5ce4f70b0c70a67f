/*
 * Gives a table block one fixed outline for every state. A 14-wide body runs from height 0 to 15
 * and is topped by a full-width slab from 15 to 16.
 */
package dev.sam.keys_and_leds_core.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

/**
 * A simple metal table with a fixed shape.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class GenericMetalTableBlock extends Block {

	public GenericMetalTableBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	/**
	 * Built once and shared by all states and positions; the union covers the whole top while
	 * leaving a one-unit gap around the base on the 0 to 16 grid.
	 */
	private static final VoxelShape SHAPE = VoxelShapes.func_197872_a(
		Block.func_208617_a(1, 0, 1, 15, 15, 15),
		Block.func_208617_a(0, 15, 0, 16, 16, 16)
	);

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return SHAPE;
	}

}
