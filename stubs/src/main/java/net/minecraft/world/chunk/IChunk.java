// Stand-in for Minecraft 1.16.5 (not the real code): a chunk; only its position is asked for.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;

public interface IChunk {
    ChunkPos func_76632_l();
}
