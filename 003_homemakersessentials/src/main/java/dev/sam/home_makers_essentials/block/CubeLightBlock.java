/*
 * A light block that hangs from the block above it. Its shape joins a thin top plate, a narrow
 * stem and a wider lower body. Its support rule checks the block overhead for a downward face.
 * Everything else is inherited from GenericLightBlock.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericLightBlock;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class CubeLightBlock extends GenericLightBlock {
    public CubeLightBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Three boxes, all centred on x and z = 8: a 6×1×6 plate at y 15–16, a 2×7×2 stem at y
        // 8–15 and an 8×8×8 body at y 0–8.
        return VoxelShapes.func_216384_a(Block.func_208617_a(5.0D, 15.0D, 5.0D, 11.0D, 16.0D, 11.0D),
                Block.func_208617_a(7.0D, 8.0D, 7.0D, 9.0D, 15.0D, 9.0D),
                Block.func_208617_a(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D));
    }

    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        // Support comes from above: the block at pos.func_177984_a() has to offer its DOWN face,
        // so the light needs a surface on the underside of its upper neighbour.
        return func_220055_a(worldReader, pos.func_177984_a(), Direction.DOWN);
    }

    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

}
