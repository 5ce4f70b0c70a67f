/*
 * Keeps all of GenericCandleBlock's candle behaviour and only replaces the outline with a small
 * fixed box. The box is the same for every state, so lit and unlit jars share it.
 */
package dev.sam.home_makers_essentials.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * A candle jar filled with wax: a candle with the empty jar's outline.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class FilledCandleJarBlock extends GenericCandleBlock {

    public FilledCandleJarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The box runs from 6 to 10 on x and z and from 0 to 4 on y, in sixteenths of a block.
        // That makes a 4-by-4 column centred on the block's middle at 8, a quarter of a block
        // high.
        return Block.func_208617_a(6.0D, 0.0D, 6.0D, 10.0D, 4.0D, 10.0D);
    }
}
