// Stand-in for Minecraft 1.16.5 (not the real code): a sign standing on the ground at one of 16 rotations.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class StandingSignBlock extends AbstractSignBlock {
    public StandingSignBlock(AbstractBlock.Properties properties, WoodType woodType) { super(properties, woodType); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(BlockStateProperties.field_208138_am); }
}
