// Stand-in for Minecraft 1.16.5 (not the real code): the nether portal block, lying along a horizontal axis.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class NetherPortalBlock extends Block {
    public NetherPortalBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(BlockStateProperties.field_208199_z); }
}
