// Stand-in for Minecraft 1.16.5 (not the real code): a loaded chunk of a world; only its position is kept.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;

public class Chunk implements IChunk {
    private final ChunkPos pos;

    public Chunk(ChunkPos pos) { this.pos = pos; }

    @Override
    public ChunkPos func_76632_l() { return pos; }
}
