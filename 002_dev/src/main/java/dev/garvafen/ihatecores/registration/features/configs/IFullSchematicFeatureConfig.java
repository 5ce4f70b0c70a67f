/*
 * Declares the older combined contract for schematic features: a feature config, placement config
 * and ISchematicPositionerOLD in one type, with optional biome lists, count bounds and hooks that
 * take a BiomeLoadingEvent. shouldGenerate and generate both receive the event and the
 * ConfiguredFeature being considered.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.positioners.ISchematicPositionerOLD;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;

@Deprecated
public interface IFullSchematicFeatureConfig extends IFeatureConfig, IPlacementConfig, ISchematicPositionerOLD {

    Optional<List<ResourceLocation>> allowedBiomes();

    Optional<List<ResourceLocation>> ignoredBiomes();

    boolean shouldGenerate(BiomeLoadingEvent event, ConfiguredFeature<?, ?> feature);

    int minAmountPerChunk();

    int maxAmountPerChunk();

    double averageAmountPerChunk();

    int spawnAttempts();

    /**
     * Same count rule as IFullFeatureConfig.amountInChunk: -1 for equal bounds or an average
     * outside them, otherwise min plus one Bernoulli trial per unit of range with probability
     * (average - min) / range.
     */
    default int amountInChunk(Random random) {
        int min = minAmountPerChunk(), max = maxAmountPerChunk();
        double average = averageAmountPerChunk();
        if(min > max) {
            int minOld = min;
            min = max;
            max = minOld;
        }
        int trees = min, range = max - min;
        if(range == 0 || average < min || average > max) return -1;
        for(int i = 0; i < range; i++) {
            if (random.nextFloat() < (average - min) / range) trees++;
        }
        return trees;
    }

    void generate(BiomeLoadingEvent event, ConfiguredFeature<?, ?> feature);
}
