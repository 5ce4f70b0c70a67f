// Stand-in for Minecraft 1.16.5 (not the real code): the tree feature's ground and space checks.
package net.minecraft.world.gen.feature;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.IWorldGenerationBaseReader;

public class TreeFeature {
    /** Whether a tree may stand on this block. */
    public static boolean func_227250_b_(Block block) {
        return block == Blocks.field_150346_d || block == Blocks.field_196658_i;
    }

    /** Whether a tree may grow into this position: air, leaves or a replaceable block. */
    public static boolean func_236404_a_(IWorldGenerationBaseReader reader, BlockPos pos) {
        return reader.func_217375_a(pos, state -> state.func_203425_a(Blocks.field_150350_a)
                || state.func_235714_a_(BlockTags.field_206952_E) || state.func_185904_a().func_76222_j());
    }
}
