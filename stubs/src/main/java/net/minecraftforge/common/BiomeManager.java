// Stand-in for Forge (not the real code): the weighted biomes the overworld generates, per climate.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;

public class BiomeManager {
    private static final Map<BiomeType, List<BiomeEntry>> BIOMES = new EnumMap<>(BiomeType.class);

    public static void addBiome(BiomeType type, BiomeEntry entry) {
        getBiomes(type).add(entry);
    }

    /**
     * Gives the live list, empty until entries are added; Forge returns an immutable copy and
     * fills each climate with vanilla biomes.
     */
    public static List<BiomeEntry> getBiomes(BiomeType type) {
        return BIOMES.computeIfAbsent(type, t -> new ArrayList<>());
    }

    public enum BiomeType {
        DESERT, WARM, COOL, ICY
    }

    public static class BiomeEntry {
        public final int itemWeight;
        private final RegistryKey<Biome> key;

        public BiomeEntry(RegistryKey<Biome> key, int weight) {
            this.key = key;
            this.itemWeight = weight;
        }

        public RegistryKey<Biome> getKey() {
            return key;
        }
    }
}
