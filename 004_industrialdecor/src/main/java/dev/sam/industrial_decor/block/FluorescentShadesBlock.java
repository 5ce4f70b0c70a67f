/*
 * Adds a shape to AxisConnectedLightBlock built from two boxes joined by
 * VoxelShapes.func_197872_a. The first box depends on field_208199_z, and the second is the same
 * for both axes.
 */
package dev.sam.industrial_decor.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class FluorescentShadesBlock extends AxisConnectedLightBlock
{
    public FluorescentShadesBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        // Only the first box changes between Z and X: its first and third values swap, so 4,14,0
        // becomes 0,14,4. The second box is identical in both cases. As in FluorescentBlock, any
        // other axis takes the X shape.
        switch (state.func_177229_b(BlockStateProperties.field_208199_z))
        {
            case Z:
                return VoxelShapes.func_197872_a(Block.func_208617_a(4D, 14D, 0D, 12D, 16D, 16D), Block.func_208617_a(0D, 10D, 0D, 16D, 14D, 16D));
            case X:
            default:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0D, 14D, 4D, 16D, 16D, 12D), Block.func_208617_a(0D, 10D, 0D, 16D, 14D, 16D));
        }
    }
}
