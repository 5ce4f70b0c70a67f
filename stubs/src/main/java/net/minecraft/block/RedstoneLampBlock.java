// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla redstone lamp, lit when placed powered,
// switched off by its scheduled tick once unpowered.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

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

    /** The delayed switch-off: a lit lamp no longer powered goes out. */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (state.func_177229_b(field_196502_a) && !world.func_175640_z(pos)) world.func_180501_a(pos, state.func_235896_a_(field_196502_a), 2);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196502_a); }
}
