// Stand-in for Minecraft 1.16.5 (not the real code): the redstone torch (lit by default).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class RedstoneTorchBlock extends TorchBlock {
    public static final BooleanProperty field_196528_a = BlockStateProperties.field_208190_q;

    protected RedstoneTorchBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_196528_a, true));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196528_a); }
}
