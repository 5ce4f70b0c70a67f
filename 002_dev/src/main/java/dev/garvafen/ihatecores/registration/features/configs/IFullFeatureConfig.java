/*
 * Defines the shared contract for a feature that is both a feature config and a placement config:
 * the allowed and ignored biome lists plus per-chunk count bounds and an attempt budget. The
 * default amountInChunk turns the bounds into a random count. The nested BiomeConfig collects
 * biome ids through overloads that accept ResourceLocation, String or RegistryKey values.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;

public interface IFullFeatureConfig extends IFeatureConfig, IPlacementConfig {

    List<ResourceLocation> allowedBiomes();

    List<ResourceLocation> ignoredBiomes();

    int minAmountPerChunk();

    int maxAmountPerChunk();

    double averageAmountPerChunk();

    int spawnAttempts();

    /**
     * Swaps the bounds if they are reversed, then returns -1 if they are equal or the average lies
     * outside them. Otherwise it starts at min and runs one trial per unit of range, adding 1 with
     * probability (average - min) / range, so the expected result is the average. Example: min 1,
     * max 5, average 2 gives p 0.25 over four trials, a result from 1 to 5 that averages 2.
     */
    default int amountInChunk(Random random) {
        int min = minAmountPerChunk(), max = maxAmountPerChunk();
        double average = averageAmountPerChunk();
        if(min > max) {
            int minOld = min;
            min = max;
            max = minOld;
        }
        int quantity = min, range = max - min;
        if(range == 0 || average < min || average > max) return -1;
        for(int i = 0; i < range; i++) {
            if (random.nextFloat() < (average - min) / range) quantity++;
        }
        return quantity;
    }

    class BiomeConfig {

        protected final List<ResourceLocation> allowedBiomes = new ArrayList<>();
        protected final List<ResourceLocation> ignoredBiomes = new ArrayList<>();
        /**
         * One flag guards both lists: the first call to any allowedBiomes or ignoredBiomes setter
         * locks it, and every later call to either kind is ignored, so only one list ever gets
         * entries.
         */
        private boolean biomeListsLocked = false;

        public BiomeConfig allowedBiomes(ResourceLocation... biomes) {
            if(biomeListsLocked) return this;
            allowedBiomes.addAll(Arrays.asList(biomes));
            biomeListsLocked = true;
            return this;
        }

        /**
         * Strings become ResourceLocation through its constructor before reaching the shared
         * overload that applies the lock.
         */
        public BiomeConfig allowedBiomes(String... biomes) {
            return allowedBiomes(Arrays.stream(biomes).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
        }

        @SafeVarargs
        public final BiomeConfig allowedBiomes(RegistryKey<Biome>... biomes) {
            // RegistryKey values are mapped through func_240901_a_ to ResourceLocation.
            return allowedBiomes(Arrays.stream(biomes).map(RegistryKey::func_240901_a_).toArray(ResourceLocation[]::new));
        }

        public BiomeConfig ignoredBiomes(ResourceLocation... biomes) {
            if(biomeListsLocked) return this;
            ignoredBiomes.addAll(Arrays.asList(biomes));
            biomeListsLocked = true;
            return this;
        }

        public BiomeConfig ignoredBiomes(String... biomes) {
            return ignoredBiomes(Arrays.stream(biomes).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
        }

        @SafeVarargs
        public final BiomeConfig ignoredBiomes(RegistryKey<Biome>... biomes) {
            return ignoredBiomes(Arrays.stream(biomes).map(RegistryKey::func_240901_a_).toArray(ResourceLocation[]::new));
        }

        /**
         * Both getters return a new ArrayList each call, so changes a caller makes never reach the
         * stored lists.
         */
        public List<ResourceLocation> allowedBiomes() {
            return new ArrayList<>(allowedBiomes);
        }

        public List<ResourceLocation> ignoredBiomes() {
            return new ArrayList<>(ignoredBiomes);
        }
    }
}
