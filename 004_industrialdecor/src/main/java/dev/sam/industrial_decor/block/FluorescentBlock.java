/*
 * Adds a per-axis shape to AxisConnectedLightBlock: the axis in field_208199_z picks one box,
 * which is wrapped with VoxelShapes.func_216384_a.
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
public class FluorescentBlock extends AxisConnectedLightBlock
{
    public FluorescentBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        // The Z and X boxes use the same six numbers, with the first and third values of each
        // corner swapped. Example: 4,10,0 becomes 0,10,4. Y, or any axis not listed, falls to the
        // default and gets the X box.
        switch (state.func_177229_b(BlockStateProperties.field_208199_z))
        {
            case Z:
                return VoxelShapes.func_216384_a(Block.func_208617_a(4D, 10D, 0D, 12D, 16D, 16D));
            case X:
            default:
                return VoxelShapes.func_216384_a(Block.func_208617_a(0D, 10D, 4D, 16D, 16D, 12D));
        }
    }
}
