/*
 * Gives GenericDirectionalLightBlock a separate box for each value of field_208155_H, each
 * returned directly from Block.func_208617_a.
 */
package dev.sam.industrial_decor.block;

import dev.sam.keys_and_leds_core.block.GenericDirectionalLightBlock;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class IndustrialCageLightBlock extends GenericDirectionalLightBlock
{
    public IndustrialCageLightBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        // DOWN and any unmatched value share the first box. Each opposite pair mirrors one
        // coordinate and keeps the others: UP turns DOWN's second range of 6 to 16 into 0 to 10.
        // NORTH and SOUTH do the same on the third value, and WEST and EAST on the first.
        switch (state.func_177229_b(BlockStateProperties.field_208155_H))
        {
            case DOWN:
            default:
                return Block.func_208617_a(5D, 6D, 5D, 11D, 16D, 11D);
            case UP:
                return Block.func_208617_a(5D, 0D, 5D, 11D, 10D, 11D);
            case NORTH:
                return Block.func_208617_a(5D, 5D, 6D, 11D, 11D, 16D);
            case SOUTH:
                return Block.func_208617_a(5D, 5D, 0D, 11D, 11D, 10D);
            case WEST:
                return Block.func_208617_a(6D, 5D, 5D, 16D, 11D, 11D);
            case EAST:
                return Block.func_208617_a(0D, 5D, 5D, 10D, 11D, 11D);
        }
    }
}
