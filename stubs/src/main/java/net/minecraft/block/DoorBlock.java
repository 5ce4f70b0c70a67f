// Stand-in for Minecraft 1.16.5 (not the real code): a door (facing only).
package net.minecraft.block;

import net.minecraft.state.StateContainer;

public class DoorBlock extends HorizontalBlock {
    public DoorBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_185512_D); }
}
