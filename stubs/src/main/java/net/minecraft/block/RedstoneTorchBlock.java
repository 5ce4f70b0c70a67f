// Stand-in for Minecraft 1.16.5 (not the real code): the redstone torch (lit by default); placed or removed, it tells the
// neighbours of each of its neighbours (those of the block it powers among them).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class RedstoneTorchBlock extends TorchBlock {
    public static final BooleanProperty field_196528_a = BlockStateProperties.field_208190_q;

    protected RedstoneTorchBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_196528_a, true));
    }

    /** Strong power only to the block above (asked from above, toward DOWN): the torch's own signal. */
    @Override
    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction dir) {
        return dir == Direction.DOWN ? state.func_185911_a(world, pos, dir) : 0;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        for (Direction dir : Direction.values()) world.func_195593_d(pos.func_177972_a(dir), this);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving) for (Direction dir : Direction.values()) world.func_195593_d(pos.func_177972_a(dir), this);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196528_a); }
}
