/*
 * Keeps biomes in a name-keyed registry map. The extended put also tags the biome with dictionary
 * types and adds it to the biome manager with a spawn weight before storing it.
 */
package dev.garvafen.ihatecores.registration.biome;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.util.ResourceLocationUtil;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.registries.ForgeRegistries;

public class BiomeMap extends ForgeRegistryMap<Biome> {
    public BiomeMap() {
        super(Biome.class);
    }

    @Override
    public Biome put(String name, Biome biome) {
        return super.put(name, biome);
    }

    public Biome put(String name, Biome biome, BiomeManager.BiomeType type, int weight, BiomeDictionary.Type... types) {
        // The key comes from modid and the name before the biome object itself is stored. The
        // dictionary and the manager only ever receive this key, never the biome.
        ResourceLocation loc = ResourceLocationUtil.parse(modid, name);
        RegistryKey<Biome> key = RegistryKey.func_240903_a_(ForgeRegistries.Keys.BIOMES, loc);
        BiomeDictionary.addTypes(key, types);
        BiomeManager.addBiome(type, new BiomeManager.BiomeEntry(key, weight));

        return super.put(name, biome);
    }
}
