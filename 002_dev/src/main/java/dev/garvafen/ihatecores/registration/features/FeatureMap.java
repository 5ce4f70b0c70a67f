/*
 * Registry of configured features that also records each one in an ordered queue and feeds queued
 * ones to world generation when biomes load. Every put overload ends in put(String,
 * ConfiguredFeature), which queues the feature and then stores it through RegistryMap. Configs are
 * built from schematic names resolved under the inherited modid, adjusted by a settings callback,
 * then bound to a feature found by category name in either the FeatureCategoryMap or the game's
 * feature registry.
 */
package dev.garvafen.ihatecores.registration.features;

import dev.garvafen.ihatecores.api.RegistryMap;
import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.garvafen.ihatecores.registration.features.categories.FeatureCategoryMap;
import dev.garvafen.ihatecores.registration.features.categories.FullFeature;
import dev.garvafen.ihatecores.registration.features.categories.VanillaFeature;
import dev.garvafen.ihatecores.registration.features.configs.IFullFeatureConfig;
import dev.garvafen.ihatecores.registration.features.configs.IVanillaFeatureConfig;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.ResourceLocationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FeatureMap extends RegistryMap<ConfiguredFeature<?,?>> implements InGameEventHandler {
    protected final Config config;
    /**
     * Not final, because the two-argument constructor replaces this default map with the caller's.
     */
    protected FeatureCategoryMap categories = new FeatureCategoryMap();
    /**
     * Every put appends here, so a name put twice is queued twice whatever RegistryMap does with
     * the name.
     */
    protected final List<ConfiguredFeature<?,?>> queue = new ArrayList<>();

    public FeatureMap(Config config) {
        super(ConfiguredFeature.class);
        this.config = config;
    }

    public FeatureMap(Config config, FeatureCategoryMap categories) {
        this(config);
        this.categories = categories;
    }

    @Override
    @Deprecated
    public ConfiguredFeature<?, ?> put(String name, ConfiguredFeature<?, ?> feature) {
        queue.add(feature);
        return super.put(name, feature);
    }

    /**
     * Wraps an existing configured feature for a decoration stage: its config plus the biome
     * callback become an IVanillaFeatureConfig, the original feature is wrapped in a
     * VanillaFeature keyed on that config's runtime class, and the result is queued under name.
     * Here config is the local VFC, shadowing the Config field.
     */
    public <FC extends IFeatureConfig, VFC extends IVanillaFeatureConfig<FC>, F extends Feature<FC>> ConfiguredFeature<?,?> put(String name, ConfiguredFeature<FC, F> configuredFeature, GenerationStage.Decoration stage, Consumer<IFullFeatureConfig.BiomeConfig> biomeConfig) {
        VFC config = GenericsUtil.castOrNull(IVanillaFeatureConfig.of(configuredFeature.field_222738_b, biomeConfig));
        VanillaFeature<FC, VFC> vanillaFeature = new VanillaFeature<FC,VFC>(configuredFeature.field_222737_a,
                GenericsUtil.castOrNull(config.getClass()),
                stage);
        return this.put(name, vanillaFeature.func_225566_b_(config));
    }

    /**
     * Differs from the String[] put below: schematics and category go through
     * ResourceLocationUtil.parse, and the feature comes from the game's feature registry rather
     * than the FeatureCategoryMap.
     */
    public <FC extends IFullFeatureConfig> ConfiguredFeature<?,?> put2(String category, String feature,
                                                                        String[] schematics,
                                                                        Function<List<ResourceLocation>, FC> featureConfig,
                                                                        Consumer<FC> settings) {
        FC config = featureConfig.apply(Stream.of(schematics).map(s -> ResourceLocationUtil.parse(modid, s)).collect(Collectors.toList()));
        settings.accept(config);
        Feature<FC> feature1 = GenericsUtil.castOrNull(Registry.field_218379_q.func_82594_a(ResourceLocationUtil.parse(modid, category)));
        return this.put(feature, feature1.func_225566_b_(config));
    }

    public <FC extends IFullFeatureConfig> ConfiguredFeature<?,?> put(String category, String feature,
                                                                        String[] schematics,
                                                                        Function<List<ResourceLocation>, FC> featureConfig,
                                                                        Consumer<FC> settings) {
        // Each schematic becomes modid:name, so schematics {"a", "b"} give two locations in that
        // order, passed to featureConfig in one call.
        FC config = featureConfig.apply(Stream.of(schematics).map(s -> new ResourceLocation(modid, s)).collect(Collectors.toList()));
        // Settings adjust the config after it is built and before it is bound to the feature.
        settings.accept(config);
        // Casting through Object permits the unchecked conversion; with generics erased, a
        // category whose feature expects another config type is not caught here.
        Feature<FC> feature1 = (Feature<FC>) (Object) categories.get(category);
        return this.put(feature, feature1.func_225566_b_(config));
    }

    @Deprecated
    public <FC extends IFullFeatureConfig> ConfiguredFeature<?,?> put(String category, String feature,
                                                                        String schematic,
                                                                        Function<ResourceLocation, FC> featureConfig,
                                                                        Consumer<FC> settings) {
        FC config = featureConfig.apply(new ResourceLocation(modid, schematic));
        settings.accept(config);
        Feature<FC> feature1 = (Feature<FC>) (Object) categories.get(category);
        return this.put(feature, feature1.func_225566_b_(config));
    }

    @Deprecated
    public <FC extends IFullFeatureConfig> ConfiguredFeature<?,?> put(String category, String feature,
                                                                        Function<ResourceLocation, FC> featureConfig,
                                                                        Consumer<FC> settings) {
        // Uses the feature name as the schematic too: put("c", "oak", f, s) loads modid:oak.
        return this.put(category, feature, feature, featureConfig, settings);
    }

    @Deprecated
    public <FC extends IFullFeatureConfig> ConfiguredFeature<?,?> put(String category, String feature,
                                                                        String schematic,
                                                                        Function<ResourceLocation, FC> featureConfig) {
        // The no-op consumer keeps the config exactly as featureConfig built it.
        return this.put(category, feature, schematic, featureConfig, config -> {});
    }

    @Deprecated
    public <FC extends IFullFeatureConfig> ConfiguredFeature<?,?> put(String category, String feature,
                                                                        Function<ResourceLocation, FC> featureConfig) {
        return this.put(category, feature, featureConfig, config -> {});
    }

    @SubscribeEvent
    public <FC extends IFullFeatureConfig, F extends FullFeature<FC>> void generateFeatures(BiomeLoadingEvent event) {
        // Runs on each BiomeLoadingEvent over the whole queue in insertion order, giving each
        // FullFeature's generate the same event and its own config; other feature kinds are
        // skipped.
        queue.forEach(configuredFeature -> {
            if (!(configuredFeature.field_222737_a instanceof FullFeature<?>)) return;
            ConfiguredFeature<FC, F> configuredFeature1 = GenericsUtil.castOrNull(configuredFeature);
            configuredFeature1.field_222737_a.generate(
                    event,
                    configuredFeature1.field_222738_b
            );
        });
    }
}
