/*
 * Wraps an existing Minecraft Feature so that it can be driven by the biome filtering of
 * FullFeature. The wrapper's own config type VFC is decoded with a codec built from its class,
 * while both generation paths unwrap it with getVanillaConfig and hand that config to the wrapped
 * feature: direct placement in a chunk, and adding a configured feature to a loading biome. A
 * static table maps vanilla config classes to their codecs, and getCodecForFeatureConfig and the
 * initCodec helpers look codecs up by a config's runtime class.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import com.mojang.serialization.Codec;

import dev.garvafen.ihatecores.registration.features.configs.IVanillaFeatureConfig;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.serialization.CodecUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.BasaltDeltasFeature;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.BigMushroomFeatureConfig;
import net.minecraft.world.gen.feature.BlobReplacementConfig;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.BlockStateFeatureConfig;
import net.minecraft.world.gen.feature.BlockStateProvidingFeatureConfig;
import net.minecraft.world.gen.feature.BlockWithContextConfig;
import net.minecraft.world.gen.feature.ColumnConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.DecoratedFeatureConfig;
import net.minecraft.world.gen.feature.EndGatewayConfig;
import net.minecraft.world.gen.feature.EndSpikeFeatureConfig;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.FeatureSpreadConfig;
import net.minecraft.world.gen.feature.FillLayerConfig;
import net.minecraft.world.gen.feature.HugeFungusConfig;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.LiquidsConfig;
import net.minecraft.world.gen.feature.MultipleRandomFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.feature.ProbabilityConfig;
import net.minecraft.world.gen.feature.ReplaceBlockConfig;
import net.minecraft.world.gen.feature.SingleRandomFeature;
import net.minecraft.world.gen.feature.SphereReplaceConfig;
import net.minecraft.world.gen.feature.TwoFeatureChoiceConfig;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/**
 * FC is the config type of the wrapped feature; VFC is this mod's config type, which carries an FC
 * instance reachable through getVanillaConfig.
 */
@ParametersAreNonnullByDefault
public class VanillaFeature<FC extends IFeatureConfig, VFC extends IVanillaFeatureConfig<FC>> extends FullFeature<VFC>
{
    /**
     * Filled once by the static block when the class loads. Lookup goes through HashMap.get on the
     * exact class, so a subclass of a listed config class finds no entry.
     */
    public static final Map<Class<? extends IFeatureConfig>, Codec<? extends IFeatureConfig>> CODEC_MAP = new HashMap<>();
    /**
     * The instance of the vanilla feature that this class is wrapping.
     * This is the field through which you can access the actual feature.
     */
    protected final Feature<FC> vanillaFeature;

    static
    {
        CODEC_MAP.put(NoFeatureConfig.class, NoFeatureConfig.field_236558_a_);
        CODEC_MAP.put(BaseTreeFeatureConfig.class, BaseTreeFeatureConfig.field_236676_a_);
        CODEC_MAP.put(BlockClusterFeatureConfig.class, BlockClusterFeatureConfig.field_236587_a_);
        CODEC_MAP.put(BlockStateProvidingFeatureConfig.class, BlockStateProvidingFeatureConfig.field_236453_a_);
        CODEC_MAP.put(LiquidsConfig.class, LiquidsConfig.field_236649_a_);
        CODEC_MAP.put(ReplaceBlockConfig.class, ReplaceBlockConfig.field_236604_a_);
        CODEC_MAP.put(BigMushroomFeatureConfig.class, BigMushroomFeatureConfig.field_236528_a_);
        CODEC_MAP.put(BlockStateFeatureConfig.class, BlockStateFeatureConfig.field_236455_a_);
        CODEC_MAP.put(SphereReplaceConfig.class, SphereReplaceConfig.field_236516_a_);
        CODEC_MAP.put(OreFeatureConfig.class, OreFeatureConfig.field_236566_a_);
        CODEC_MAP.put(EndSpikeFeatureConfig.class, EndSpikeFeatureConfig.field_236644_a_);
        CODEC_MAP.put(EndGatewayConfig.class, EndGatewayConfig.field_236522_a_);
        CODEC_MAP.put(ProbabilityConfig.class, ProbabilityConfig.field_236576_b_);
        CODEC_MAP.put(FeatureSpreadConfig.class, FeatureSpreadConfig.field_242797_a);
        CODEC_MAP.put(BlockWithContextConfig.class, BlockWithContextConfig.field_236636_a_);
        CODEC_MAP.put(HugeFungusConfig.class, HugeFungusConfig.field_236298_a_);
        CODEC_MAP.put(ColumnConfig.class, ColumnConfig.field_236465_a_);
        CODEC_MAP.put(BasaltDeltasFeature.class, BasaltDeltasFeature.field_236495_a_);
        CODEC_MAP.put(BlobReplacementConfig.class, BlobReplacementConfig.field_242817_a);
        CODEC_MAP.put(FillLayerConfig.class, FillLayerConfig.field_236537_a_);
        CODEC_MAP.put(MultipleRandomFeatureConfig.class, MultipleRandomFeatureConfig.field_236583_a_);
        CODEC_MAP.put(SingleRandomFeature.class, SingleRandomFeature.field_236642_a_);
        CODEC_MAP.put(TwoFeatureChoiceConfig.class, TwoFeatureChoiceConfig.field_236579_a_);
        CODEC_MAP.put(DecoratedFeatureConfig.class, DecoratedFeatureConfig.field_236491_a_);
    }

    /**
     * Returns what castOrNull makes of the map lookup; a class that has no entry in CODEC_MAP
     * looks up null.
     */
    public static <FC extends IFeatureConfig> Codec<FC> getCodecForFeatureConfig(Class<FC> clazz)
    {
        return GenericsUtil.castOrNull(CODEC_MAP.get(clazz));
    }

    protected static <FC extends IFeatureConfig, F extends Feature<FC>>
    Codec<FC> initCodec(ConfiguredFeature<FC, F> configuredFeature)
    {
        // Keys on the runtime class of the config stored in the configured feature, so a
        // configured feature holding an OreFeatureConfig resolves to the codec stored for
        // OreFeatureConfig.class.
        return getCodecForFeatureConfig(GenericsUtil.castOrNull(configuredFeature.field_222738_b.getClass()));
    }

    protected static <FC extends IFeatureConfig>
    Codec<FC> initCodec(FC vanillaConfig)
    {
        // Same lookup, but from a config instance directly; the declared type FC plays no part,
        // only the object's actual class.
        return getCodecForFeatureConfig(GenericsUtil.castOrNull(vanillaConfig.getClass()));
    }

    /**
     * The wrapped feature is stored as given and only used at generation time; the codec passed up
     * decodes the wrapper config VFC, not the wrapped feature's config.
     */
    public VanillaFeature(Feature<FC> vanillaFeature, Class<VFC> clazz, GenerationStage.Decoration stage)
    {
        super(CodecUtil.getCodec("config", clazz), stage);
        this.vanillaFeature = vanillaFeature;
    }

    @Override
    public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, VFC config)
    {
        // Placement is delegated entirely to the wrapped feature with the unwrapped config, so the
        // result is the wrapped feature's own success flag and the wrapper adds no placement
        // logic.
        return vanillaFeature.func_241855_a(reader, generator, random, pos, config.getVanillaConfig());
    }

    @Override
    public void generateInBiome(BiomeLoadingEvent event, VFC config)
    {
        // Replaces the base behaviour so the biome receives the wrapped feature paired with the
        // vanilla config, instead of this wrapper paired with VFC; when reached through
        // FullFeature.generate, this runs only after its whitelist, blacklist or shouldGenerate
        // checks pass.
        event.getGeneration().func_242513_a(getGenerationStage(), vanillaFeature.func_225566_b_(config.getVanillaConfig()));
    }
}
