// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla redstone lamp, lit when placed powered.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class RedstoneLampBlock extends Block {
    public static final BooleanProperty field_196502_a = BlockStateProperties.field_208190_q;

    public RedstoneLampBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_196502_a, false));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(field_196502_a, context.func_195991_k().func_175640_z(context.func_195995_a()));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196502_a); }
}
