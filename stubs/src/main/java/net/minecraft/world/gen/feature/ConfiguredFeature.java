// Stand-in for Minecraft 1.16.5 (not the real code): a feature bound to its config, optionally decorated with placements.
package net.minecraft.world.gen.feature;

import java.util.Random;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.IPlacementConfig;

/**
 * Pairs a feature with its config; generating passes the config to the feature, and a placement
 * wraps the pair so it generates at each position the placement gives.
 */
public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
    private static final DecoratedFeature DECORATED = new DecoratedFeature();

    public final F field_222737_a;
    public final FC field_222738_b;

    public ConfiguredFeature(F feature, FC config) {
        this.field_222737_a = feature;
        this.field_222738_b = config;
    }

    public boolean func_242765_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos) {
        return field_222737_a.func_241855_a(reader, generator, random, pos, field_222738_b);
    }

    public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement) {
        return new ConfiguredFeature<>(DECORATED, new DecoratedFeatureConfig(this, placement));
    }

    /** Spreads each position over the 16x16 columns of its chunk. */
    public ConfiguredFeature<?, ?> func_242728_a() {
        return func_227228_a_(new ConfiguredPlacement<IPlacementConfig>(
                (random, pos) -> Stream.of(pos.func_177982_a(random.nextInt(16), 0, random.nextInt(16)))));
    }

    /** Repeats each position count times. */
    public ConfiguredFeature<?, ?> func_242731_b(int count) {
        return func_227228_a_(new ConfiguredPlacement<IPlacementConfig>(
                (random, pos) -> IntStream.range(0, count).mapToObj(i -> pos)));
    }
}
