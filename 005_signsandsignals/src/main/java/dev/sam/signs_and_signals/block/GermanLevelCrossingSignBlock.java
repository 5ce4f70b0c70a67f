/*
 * Level crossing sign that only replaces the generic sign's outline with a board 10 pixels wide
 * and 15 high (heights 0.5 to 15.5), 1 pixel thick.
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
public class GermanLevelCrossingSignBlock extends GenericSignBlock {

    /**
     * Both sets of properties go unchanged to GenericSignBlock.
     */
    public GermanLevelCrossingSignBlock(AbstractBlock.Properties builder, Item.Properties properties) {
        super(builder, properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The board lies against the side opposite the facing. NORTH puts it at z 15 to 16 and
        // SOUTH at z 0 to 1. EAST and WEST swap the x and z extents, giving x 0 to 1 and x 15 to
        // 16.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return func_208617_a(3D, 0.5D, 0D, 13D, 15.5D, 1D);
            case WEST:
                return func_208617_a(15D, 0.5D, 3D, 16D, 15.5D, 13D);
            case EAST:
                return func_208617_a(0D, 0.5D, 3D, 1D, 15.5D, 13D);
            case NORTH:
            // Any other facing value falls back to the north shape.
            default:
                return func_208617_a(3D, 0.5D, 15D, 13D, 15.5D, 16D);
        }
    }
}
