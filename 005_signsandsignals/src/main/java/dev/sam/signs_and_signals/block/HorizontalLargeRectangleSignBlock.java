/*
 * Full-width rectangular sign whose outline is a board 16 pixels wide and 10 high (heights 3 to
 * 13), only half a pixel thick.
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
public class HorizontalLargeRectangleSignBlock extends GenericSignBlock {

    /**
     * Both sets of properties go unchanged to GenericSignBlock.
     */
    public HorizontalLargeRectangleSignBlock(AbstractBlock.Properties builder, Item.Properties properties) {
        super(builder, properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The board lies against the side opposite the facing. For example, NORTH uses z 15.5 to
        // 16 and EAST uses x 0 to 0.5, each spanning the whole 0 to 16 width.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return func_208617_a(0D, 3D, 0D, 16D, 13D, 0.5D);
            case WEST:
                return func_208617_a(15.5D, 3D, 0D, 16D, 13D, 16D);
            case EAST:
                return func_208617_a(0D, 3D, 0D, 0.5D, 13D, 16D);
            case NORTH:
            // Any other facing value falls back to the north shape.
            default:
                return func_208617_a(0D, 3D, 15.5D, 16D, 13D, 16D);
        }
    }
}
