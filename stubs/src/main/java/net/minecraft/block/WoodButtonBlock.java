// Stand-in for Minecraft 1.16.5 (not the real code): a wooden button.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * Only declares its state properties; pressing does nothing here.
 */
public class WoodButtonBlock extends HorizontalFaceBlock {
    public WoodButtonBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_196366_M, field_185512_D, BlockStateProperties.field_208194_u);
    }
}
