/*
 * A small block that sits on the floor, with one fixed shape. Its support rule looks at the block
 * underneath for an upward face. On every neighbour change it checks that rule again and takes
 * itself out of the world if the rule fails. Pistons destroy it, and every path query on it gets
 * false.
 */
package dev.sam.home_makers_essentials.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class CandleJarBlock extends Block {

    public CandleJarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // A box from (6,0,6) to (10,4,10): a 4×4×4 cube centred on x and z, resting on the floor
        // of the block space. The same box is returned for every state and context.
        return Block.func_208617_a(6.0D, 0.0D, 6.0D, 10.0D, 4.0D, 10.0D);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        // Any neighbour update checks the support rule again. When it fails, func_220075_c runs
        // first, while the block is still in place, and then the position is cleared, with
        // isMoving passed through.
        if (!func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        return func_220055_a(worldReader, pos.func_177977_b(), Direction.UP);
    }

    @Override
    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        // Pistons break the jar instead of moving it.
        return PushReaction.DESTROY;
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Returns false for every PathType.
        return false;
    }
}
