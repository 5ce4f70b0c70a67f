// Stand-in for Minecraft 1.16.5 (not the real code): a world's chunk generator, only handed on to features.
package net.minecraft.world.gen;

public class ChunkGenerator {
}
