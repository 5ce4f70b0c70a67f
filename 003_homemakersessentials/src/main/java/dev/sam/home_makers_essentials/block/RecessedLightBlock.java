/*
 * Gives a directional light a thin square shape and leaves all other behaviour to
 * GenericDirectionalLightBlock. field_208155_H picks the side the plate sits against. The plate is
 * one unit thick and spans 2 to 14 on the two other axes.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericDirectionalLightBlock;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class RecessedLightBlock extends GenericDirectionalLightBlock {

    public RecessedLightBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // EAST keeps x in 0 to 1 and WEST keeps x in 15 to 16, while UP keeps y in 0 to 1. DOWN,
        // along with any unlisted value, keeps y in 15 to 16.
        switch (state.func_177229_b(BlockStateProperties.field_208155_H)) {
            case EAST:
                return Block.func_208617_a(0.0, 2.0, 2.0, 1.0, 14.0, 14.0);
            case NORTH:
                return Block.func_208617_a(2.0, 2.0, 15.0, 14.0, 14.0, 16.0);
            case SOUTH:
                return Block.func_208617_a(2.0, 2.0, 0.0, 14.0, 14.0, 1.0);
            case WEST:
                return Block.func_208617_a(15.0, 2.0, 2.0, 16.0, 14.0, 14.0);
            case UP:
                return Block.func_208617_a(2.0, 0.0, 2.0, 14.0, 1.0, 14.0);
            case DOWN:
            default:
                return Block.func_208617_a(2.0, 15.0, 2.0, 14.0, 16.0, 14.0);
        }
    }
}
