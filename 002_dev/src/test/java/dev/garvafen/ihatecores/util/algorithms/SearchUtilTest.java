/*
 * Checks that WorldGenUtil.getSurfaceHeightAtPos finds the top filled block of a column, and
 * returns -1 for a column with none.
 */
package dev.garvafen.ihatecores.util.algorithms;

import static org.junit.jupiter.api.Assertions.*;

import dev.garvafen.ihatecores.util.WorldGenUtil;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SearchUtilTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** World generation finds the top block of a column by binary search; an empty column gives -1. */
    @Test
    void binarySearchFindsSurface() {
        ServerWorld world = new ServerWorld();
        // Stone fills y 0 to 63 in column 0, 0 only, so 63 is its top, and column 5, 5 stays
        // empty.
        for (int y = 0; y <= 63; y++) world.func_180501_a(new BlockPos(0, y, 0), Blocks.field_150348_b.func_176223_P(), 3);
        assertEquals(63, WorldGenUtil.getSurfaceHeightAtPos(world, new BlockPos(0, 200, 0)));
        assertEquals(-1, WorldGenUtil.getSurfaceHeightAtPos(world, new BlockPos(5, 200, 5)));
    }
}
