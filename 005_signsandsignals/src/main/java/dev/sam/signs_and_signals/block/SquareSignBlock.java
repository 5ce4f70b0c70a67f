/*
 * A sign block whose outline is a 15 by 15 pixel plate, half a pixel deep, nearly filling one face
 * of the block according to its facing.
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
public class SquareSignBlock extends GenericSignBlock {

    public SquareSignBlock(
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
        // The plate spans 0.5 to 15.5 on both face axes, a half-pixel inset on each side; SOUTH
        // puts it at the z = 0 edge, WEST at x = 16, EAST at x = 0, and every other facing at the
        // z = 16 edge.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return func_208617_a(0.5, 0.5, 0, 15.5, 15.5, 0.5);
            case WEST:
                return func_208617_a(15.5, 0.5, 0.5, 16, 15.5, 15.5);
            case EAST:
                return func_208617_a(0, 0.5, 0.5, 0.5, 15.5, 15.5);
            default:
                return func_208617_a(0.5, 0.5, 15.5, 15.5, 15.5, 16);
        }
    }
}
