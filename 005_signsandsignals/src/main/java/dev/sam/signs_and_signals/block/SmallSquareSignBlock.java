/*
 * A sign block whose outline is a centred 12 by 12 pixel plate, half a pixel deep, set against one
 * edge of the block according to its facing.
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
public class SmallSquareSignBlock extends GenericSignBlock {

    public SmallSquareSignBlock(
            AbstractBlock.Properties builder,
            Item.Properties properties)
    {
        super(builder, properties);
    }

    @Override
    public VoxelShape func_220053_a(
            BlockState state,
            IBlockReader worldIn,
            BlockPos pos,
            ISelectionContext context)
    {
        // The plate spans 2 to 14 on both face axes, leaving a 2-pixel margin; SOUTH puts it at
        // the z = 0 edge, WEST at x = 16, EAST at x = 0, and every other facing at the z = 16
        // edge.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return func_208617_a(2, 2, 0, 14, 14, 0.5);
            case WEST:
                return func_208617_a(15.5, 2, 2, 16, 14, 14);
            case EAST:
                return func_208617_a(0, 2, 2, 0.5, 14, 14);
            default:
                return func_208617_a(2, 2, 15.5, 14, 14, 16);
        }
    }
}
