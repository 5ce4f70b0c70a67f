/*
 * A sign block whose outline is a centred 7.5 by 7.5 pixel plate, half a pixel deep, set against
 * one edge of the block according to its facing.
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
public class SmallCircleSignBlock extends GenericSignBlock {

    public SmallCircleSignBlock(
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
        // The plate spans 4.25 to 11.75 on both face axes; SOUTH puts it at the z = 0 edge, WEST
        // at x = 16, EAST at x = 0, and every other facing at the z = 16 edge.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return func_208617_a(4.25, 4.25, 0, 11.75, 11.75, 0.5);
            case WEST:
                return func_208617_a(15.5, 4.25, 4.25, 16, 11.75, 11.75);
            case EAST:
                return func_208617_a(0, 4.25, 4.25, 0.5, 11.75, 11.75);
            default:
                return func_208617_a(4.25, 4.25, 15.5, 11.75, 11.75, 16);
        }
    }
}
