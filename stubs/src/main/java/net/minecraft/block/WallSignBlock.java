// Stand-in for Minecraft 1.16.5 (not the real code): a sign on a wall.
package net.minecraft.block;

import net.minecraft.state.StateContainer;

public class WallSignBlock extends AbstractSignBlock {
    public WallSignBlock(AbstractBlock.Properties properties, WoodType woodType) { super(properties, woodType); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HorizontalBlock.field_185512_D); }
}
