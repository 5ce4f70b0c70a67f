/*
 * Gives a directional light a small square shape and leaves all other behaviour to
 * GenericDirectionalLightBlock. The square is one unit thick and spans 4 to 12 on the two other
 * axes, which is 8 wide against the 12 of RecessedLightBlock.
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
public class SmallRecessedLightBlock extends GenericDirectionalLightBlock {

    public SmallRecessedLightBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // field_208155_H picks the thin axis. UP keeps y in 0 to 1, NORTH keeps z in 15 to 16, and
        // EAST keeps x in 0 to 1. DOWN, along with any unlisted value, keeps y in 15 to 16.
        switch (state.func_177229_b(BlockStateProperties.field_208155_H)) {
            case EAST:
                return Block.func_208617_a(0.0D, 4.0D, 4.0D, 1.0D, 12.0D, 12.0D);
            case NORTH:
                return Block.func_208617_a(4.0D, 4.0D, 15.0D, 12.0D, 12.0D, 16.0D);
            case SOUTH:
                return Block.func_208617_a(4.0D, 4.0D, 0.0D, 12.0D, 12.0D, 1.0D);
            case WEST:
                return Block.func_208617_a(15.0D, 4.0D, 4.0D, 16.0D, 12.0D, 12.0D);
            case UP:
                return Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 1.0D, 12.0D);
            case DOWN:
            default:
                return Block.func_208617_a(4.0D, 15.0D, 4.0D, 12.0D, 16.0D, 12.0D);
        }
    }
}
