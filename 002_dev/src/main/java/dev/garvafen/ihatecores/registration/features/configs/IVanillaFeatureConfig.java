/*
 * Wraps an existing IFeatureConfig together with biome lists so it can be used wherever an
 * IFullFeatureConfig is expected. The static factories build an anonymous implementation that
 * returns the wrapped config and delegates the biome getters to a BiomeConfig. All count values
 * are 0, so the inherited amountInChunk sees a zero range and returns -1.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.IFeatureConfig;

public interface IVanillaFeatureConfig<FC extends IFeatureConfig> extends IFullFeatureConfig {

    /**
     * Creates a fresh BiomeConfig, lets the consumer fill it, and hands it to the other factory.
     */
    static <FC extends IFeatureConfig> IVanillaFeatureConfig<FC> of(FC config, Consumer<BiomeConfig> biomeConfig) {
        BiomeConfig biomeConfig1 = new BiomeConfig();
        biomeConfig.accept(biomeConfig1);
        return of(config, biomeConfig1);
    }

    /**
     * The BiomeConfig is captured rather than copied, so later changes to it through its setters
     * show up in the wrapper, subject to its one-time lock.
     */
    static <FC extends IFeatureConfig> IVanillaFeatureConfig<FC> of(FC config, BiomeConfig biomeConfig) {
        return new IVanillaFeatureConfig<FC>() {
            @Override
            public FC getVanillaConfig() {
                return (FC) config;
            }

            @Override
            public List<ResourceLocation> allowedBiomes() {
                return biomeConfig.allowedBiomes();
            }

            @Override
            public List<ResourceLocation> ignoredBiomes() {
                return biomeConfig.ignoredBiomes();
            }

            // These zero bounds make amountInChunk return -1, so any count for this wrapper has to
            // come from somewhere other than these values.
            @Override
            public int minAmountPerChunk() {
                return 0;
            }

            @Override
            public int maxAmountPerChunk() {
                return 0;
            }

            @Override
            public double averageAmountPerChunk() {
                return 0;
            }

            @Override
            public int spawnAttempts() {
                return 0;
            }
        };
    }

    FC getVanillaConfig();
}
