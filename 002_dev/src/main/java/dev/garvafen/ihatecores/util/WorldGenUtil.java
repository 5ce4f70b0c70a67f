/*
 * Finds a column's surface height by binary search over y. isAboveOrBelowWorldSurface scores a
 * position against the block in Blocks.field_150350_a, and the height methods move one shared
 * mutable position through y from 0 to one less than func_217301_I, passing each score to
 * SearchUtil.binary. The search expects scores ordered along the column and returns -1 when no y
 * scores 0.
 */
package dev.garvafen.ihatecores.util;

import dev.garvafen.ihatecores.util.algorithms.SearchUtil;

import java.util.function.BiFunction;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class WorldGenUtil {

    public static boolean isAtWorldSurface(IBlockDisplayReader world, BlockPos pos) {
        return !world.func_180495_p(pos).func_203425_a(Blocks.field_150350_a)
                && world.func_180495_p(pos.func_177984_a()).func_203425_a(Blocks.field_150350_a);
    }

    /**
     * Returns -1 when the block at pos is the compared block (search lower), 1 when neither pos
     * nor the func_177984_a neighbour is (search higher), otherwise 0, the match.
     */
    public static int isAboveOrBelowWorldSurface(IBlockDisplayReader world, BlockPos pos) {
        return world.func_180495_p(pos).func_203425_a(Blocks.field_150350_a) ? -1
                : !world.func_180495_p(pos.func_177984_a()).func_203425_a(Blocks.field_150350_a) ? 1
                : 0;
    }

    public static int getSurfaceHeightAtPos(IBlockDisplayReader world, BlockPos pos) {
        BlockPos.Mutable mutable = pos.func_239590_i_();

        return SearchUtil.binary(world.func_217301_I() - 1, y -> {
            mutable.func_185336_p(y);
            return isAboveOrBelowWorldSurface(world, mutable);
        });
    }

    /**
     * Same search with a caller-supplied scorer, which must keep the 0, -1, other convention.
     */
    public static int getHeightAt(IBlockDisplayReader world, BlockPos pos, BiFunction<IBlockDisplayReader, BlockPos, Integer> condition) {
        BlockPos.Mutable mutable = pos.func_239590_i_();

        return SearchUtil.binary(world.func_217301_I() - 1, y -> {
            mutable.func_185336_p(y);
            return condition.apply(world, mutable);
        });
    }
}
