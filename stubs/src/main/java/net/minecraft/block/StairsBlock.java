// Stand-in for Minecraft 1.16.5 (not the real code): stairs (facing, half, shape).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;

public class StairsBlock extends Block {
    public StairsBlock(BlockState modelState, AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208164_Q, Half.BOTTOM));
    }

    /**
     * No waterlogged property here, unlike the game's stairs.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208157_J, BlockStateProperties.field_208164_Q, BlockStateProperties.field_208146_au);
    }
}
