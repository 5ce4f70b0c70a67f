// Stand-in for Minecraft 1.16.5 (not the real code): a block on a floor, wall or ceiling (buttons, levers); subclasses add the properties.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public class HorizontalFaceBlock extends HorizontalBlock {
    public static final EnumProperty<AttachFace> field_196366_M = BlockStateProperties.field_208142_aq;

    protected HorizontalFaceBlock(AbstractBlock.Properties properties) { super(properties); }

    /** The direction from the supporting block toward this block. */
    protected static Direction func_196365_i(BlockState state) {
        switch (state.func_177229_b(field_196366_M)) {
            case CEILING: return Direction.DOWN;
            case FLOOR: return Direction.UP;
            default: return state.func_177229_b(field_185512_D);
        }
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Tries only the clicked face and gives null when that fails; the game tries the player's
        // nearest looking directions in turn and keeps the first placement that survives.
        Direction face = context.func_196000_l();
        BlockState state = face == Direction.UP || face == Direction.DOWN
                ? func_176223_P().func_206870_a(field_196366_M, face == Direction.UP ? AttachFace.FLOOR : AttachFace.CEILING)
                        .func_206870_a(field_185512_D, context.func_195992_f())
                : func_176223_P().func_206870_a(field_196366_M, AttachFace.WALL).func_206870_a(field_185512_D, face);
        return state.func_196955_c(context.func_195991_k(), context.func_195995_a()) ? state : null;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        Direction dir = func_196365_i(state);
        return func_220055_a(world, pos.func_177972_a(dir.func_176734_d()), dir);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction dir, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        return dir == func_196365_i(state).func_176734_d() && !state.func_196955_c(world, pos) ? Blocks.field_150350_a.func_176223_P() : state;
    }
}
