package dev.sam.keys_and_leds_core.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Log that catches fire and burns like the vanilla logs.
 */
public class FlammableLogBlock extends RotatedPillarBlock {

	public FlammableLogBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	/**
	 * The values ignore state, position and face, so every log of this kind burns alike.
	 */
	@Override
	public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		return true;
	}

	@Override
	public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		return 5;
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
		return 5;
	}

}
