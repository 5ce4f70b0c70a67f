// Stand-in for Minecraft 1.16.5 (not the real code): a server world's chunk source, holding its chunk generator.
package net.minecraft.world.server;

import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.gen.ChunkGenerator;

public class ServerChunkProvider extends AbstractChunkProvider {
    private final ChunkGenerator generator = new ChunkGenerator();

    public ChunkGenerator func_201711_g() { return generator; }
}
