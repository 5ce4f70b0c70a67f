// Stand-in for Forge (not the real code): the types (hot, forest...) each biome is tagged with.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
    private static final Map<RegistryKey<Biome>, Set<Type>> TYPES = new HashMap<>();

    public static void addTypes(RegistryKey<Biome> biome, Type... types) {
        TYPES.computeIfAbsent(biome, k -> new HashSet<>()).addAll(Arrays.asList(types));
    }

    public static Set<Type> getTypes(RegistryKey<Biome> biome) {
        return TYPES.getOrDefault(biome, new HashSet<>());
    }

    public static final class Type {
    }
}
