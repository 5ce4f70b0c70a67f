// Stand-in for Minecraft 1.16.5 (not the real code): a world as read during placement checks and generation.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockDisplayReader {
    boolean func_201670_d();

    /** Light level at pos; the stand-in is always fully lit. */
    default int func_201696_r(BlockPos pos) { return 15; }

    default boolean isAreaLoaded(BlockPos center, int range) { return true; }

    IChunk func_217349_x(BlockPos pos);

    BlockPos func_205770_a(Heightmap.Type type, BlockPos pos);
}
