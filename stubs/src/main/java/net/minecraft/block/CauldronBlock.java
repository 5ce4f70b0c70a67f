// Stand-in for Minecraft 1.16.5 (not the real code): a cauldron holding 0..3 levels of water.
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

public class CauldronBlock extends Block {
    public static final IntegerProperty field_176591_a = IntegerProperty.func_177719_a("level", 0, 3);

    public CauldronBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176591_a); }
}
