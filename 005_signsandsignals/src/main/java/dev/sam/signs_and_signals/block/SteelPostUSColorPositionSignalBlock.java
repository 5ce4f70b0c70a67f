/*
 * Inherits the four-aspect mapping of SteelPostUSPositionSignalBlock without change. It only
 * points getSignalBlock and func_185473_a at the block registered under us_color_position_signal.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostUSColorPositionSignalBlock extends SteelPostUSPositionSignalBlock {
    public SteelPostUSColorPositionSignalBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    @Override
    public Block getSignalBlock() {
        return SignsAndSignals.BLOCKS.get("us_color_position_signal");
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        // Same registry key as getSignalBlock, so the stack matches the signal block.
        return new ItemStack(SignsAndSignals.BLOCKS.get("us_color_position_signal"));
    }
}
