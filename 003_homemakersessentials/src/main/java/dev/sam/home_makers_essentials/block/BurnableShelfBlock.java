/*
 * Makes the parent shelf burnable by overriding its two per-face fire hooks with fixed numbers.
 * All other shelf behaviour is left as inherited.
 */
package dev.sam.home_makers_essentials.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Wooden shelf that catches fire and burns like planks.
 */
public class BurnableShelfBlock extends ShelfBlock {

    public BurnableShelfBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    /**
     * The result is a constant 20 for any state, position or face. It is paired with spread speed
     * 5 below, the same pair that BurnableFullShelfBlock uses.
     */
    @Override
    public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        return 5;
    }
}
