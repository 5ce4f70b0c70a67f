// Stand-in for Minecraft 1.16.5 (not the real code): biome tints; the stand-in has one foliage colour everywhere.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BiomeColors {
    public static int func_228361_b_(IBlockDisplayReader world, BlockPos pos) {
        return 0x48B518;
    }
}
