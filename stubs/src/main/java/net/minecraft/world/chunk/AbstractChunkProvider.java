// Stand-in for Minecraft 1.16.5 (not the real code): a world's chunk source.
package net.minecraft.world.chunk;

public abstract class AbstractChunkProvider {
}
