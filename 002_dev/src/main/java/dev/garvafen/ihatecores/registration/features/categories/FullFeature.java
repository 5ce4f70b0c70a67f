package dev.garvafen.ihatecores.registration.features.categories;

import com.mojang.serialization.Codec;

import dev.garvafen.ihatecores.registration.features.configs.IFullFeatureConfig;
import dev.garvafen.ihatecores.util.serialization.CodecUtil;

import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/**
 * Base for features that carry their own decoration stage and decide, for each loading biome,
 * whether to add themselves. The config supplies a biome whitelist and a biome blacklist.
 */
public abstract class FullFeature<FC extends IFullFeatureConfig> extends Feature<FC>
{
    protected final GenerationStage.Decoration stage;

    public FullFeature(Codec<FC> codec, GenerationStage.Decoration stage)
    {
        super(codec);
        this.stage = stage;
    }

    /**
     * Derives the codec from the config class through CodecUtil.
     */
    public FullFeature(Class<FC> clazz, GenerationStage.Decoration stage)
    {
        this(CodecUtil.getCodec("config", clazz), stage);
    }

    public GenerationStage.Decoration getGenerationStage()
    {
        return stage;
    }

    /**
     * When the feature should be conditionally checked against a BiomeLoadingEvent before being generated,
     * should return true if this feature should actually be generated from the event.
     */
    public boolean shouldGenerate(BiomeLoadingEvent event, FC config)
    {
        return true;
    }

    /**
     * Called when a biome is loading. Either delegates to the whitelist {@link FullFeature#generateInWhitelistedBiomes(BiomeLoadingEvent, IFullFeatureConfig)}
     * or the blacklist {@link FullFeature#generateInNonBlacklistedBiomes(BiomeLoadingEvent, IFullFeatureConfig)} method.
     * <p>
     * Otherwise, {@link #shouldGenerate(BiomeLoadingEvent, IFullFeatureConfig)} will be called.<br>
     * If true, the class will delegate to the {@link #generateInBiome(BiomeLoadingEvent, IFullFeatureConfig)} method.
     */
    public final void generate(BiomeLoadingEvent event, FC config)
    {
        // Neither list may be null, because isEmpty is called on both. The whitelist wins: when
        // both lists are non-empty, the blacklist is never consulted.
        List<ResourceLocation> allowedBiomes = config.allowedBiomes();
        List<ResourceLocation> ignoredBiomes = config.ignoredBiomes();

        // If a list of whitelisted biomes was provided
        // try to use it first.
        if (!allowedBiomes.isEmpty())
        {
            generateInWhitelistedBiomes(event, config);
        }
        // If instead a list of blacklisted biomes was provided
        // use that one.
        else if (!ignoredBiomes.isEmpty())
        {
            generateInNonBlacklistedBiomes(event, config);
        }
        // if neither were provided, do a normal shouldGenerate hook
        // to conditionally generate into any biome
        else if (shouldGenerate(event, config))
        {
            generateInBiome(event, config);
        }
    }

    /**
     * Delegated to when the config provides a biome whitelist.
     * Generates only if the loading biome is listed.
     */
    private void generateInWhitelistedBiomes(BiomeLoadingEvent event, FC config)
    {
        List<ResourceLocation> allowedBiomes = config.allowedBiomes();

        // Null entries never match. shouldGenerate runs only for a matching name. If it refuses, a
        // duplicate entry of the same name asks again, but generation still happens at most once.
        for (ResourceLocation listedBiomeName : allowedBiomes)
        {
            ResourceLocation eventBiomeName = event.getName();
            if (listedBiomeName != null && listedBiomeName.equals(eventBiomeName))
            {
                if (shouldGenerate(event, config))
                {
                    generateInBiome(event, config);
                    return;
                }
            }
        }
    }

    /**
     * Delegated to when the config provides a biome blacklist.
     * Generates only if the loading biome is not listed.
     */
    private void generateInNonBlacklistedBiomes(BiomeLoadingEvent event, FC config)
    {
        List<ResourceLocation> ignoredBiomes = config.ignoredBiomes();
        ResourceLocation eventBiomeName = event.getName();
        // A single matching name vetoes the biome. Null entries never match, and shouldGenerate is
        // not asked for a vetoed biome.
        for (ResourceLocation listedBiomeName : ignoredBiomes)
        {
            if (listedBiomeName != null && listedBiomeName.equals(eventBiomeName))
            {
                return;
            }
        }

        if (shouldGenerate(event, config))
        {
            generateInBiome(event, config);
        }
    }

    /**
     * Called after a successful {@link #shouldGenerate(BiomeLoadingEvent, IFullFeatureConfig) shouldGenerate} check.
     * Used to simplify the process of feature generation.
     */
    public void generateInBiome(BiomeLoadingEvent event, FC config)
    {
        event.getGeneration().func_242513_a(getGenerationStage(), func_225566_b_(config));
    }
}
