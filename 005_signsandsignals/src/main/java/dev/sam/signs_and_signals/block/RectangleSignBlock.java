/*
 * A sign block whose outline is a thin plate 10 pixels wide and 14 tall, half a pixel deep, set
 * against one edge of the block according to its facing.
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
public class RectangleSignBlock extends GenericSignBlock {

    public RectangleSignBlock(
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
        // Each facing puts the plate against the side opposite the face: SOUTH hugs the z = 0
        // edge, WEST the x = 16 edge, EAST the x = 0 edge, and every other facing falls to the z =
        // 16 edge.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return func_208617_a(3, 1, 0, 13, 15, 0.5);
            case WEST:
                return func_208617_a(15.5, 1, 3, 16, 15, 13);
            case EAST:
                return func_208617_a(0, 1, 3, 0.5, 15, 13);
            default:
                return func_208617_a(3, 1, 15.5, 13, 15, 16);
        }
    }
}
