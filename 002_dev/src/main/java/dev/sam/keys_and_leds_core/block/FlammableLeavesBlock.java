/*
 * Leaves that fire can catch and spread through: the two overrides return fixed values,
 * flammability 60 and spread speed 30, for every state, position and face, while all other leaves
 * behaviour is inherited.
 */
package dev.sam.keys_and_leds_core.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class FlammableLeavesBlock extends LeavesBlock {

	public FlammableLeavesBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		return 60;
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		return 30;
	}

}
