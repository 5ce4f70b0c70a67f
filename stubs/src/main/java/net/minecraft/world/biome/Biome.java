// Stand-in for Minecraft 1.16.5 (not the real code): a biome, a registry entry.
package net.minecraft.world.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
}
