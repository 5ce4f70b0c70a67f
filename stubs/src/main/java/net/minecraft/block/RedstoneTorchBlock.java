// Stand-in for Minecraft 1.16.5 (not the real code): the redstone torch (lit by default).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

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
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196528_a); }
}
