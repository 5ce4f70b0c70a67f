// Stand-in for Forge (not the real code): the types (hot, forest...) each biome is tagged with; nothing in the stand-in reads them.
package net.minecraftforge.common;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
    public static void addTypes(RegistryKey<Biome> biome, Type... types) {}

    public static final class Type {
    }
}
