/*
 * Collects ore definitions by name and, whenever a biome loads, adds an underground ore feature
 * for each of them to that biome's generation settings. Definitions enter through put, which
 * stores them in the registry map and also appends them to a queue that the biome handler walks in
 * insertion order. Each ore's block is looked up lazily from the block map under the same name.
 * Its sizes and heights are either fixed numbers or read from the common config when asked for.
 */
package dev.garvafen.ihatecores.registration.features.old.ores;

import dev.garvafen.ihatecores.api.RegistryMap;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.events.InGameEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@Deprecated
public class FeatureMapOLD extends RegistryMap<OreTypeOld> implements InGameEventHandler {

	protected final BlockMap	   blocks;
	protected final Config		   commonConfig;
	/**
	 * Read by generateOres; each put call appends, so putting the same name twice queues it twice.
	 */
	protected final List<OreTypeOld>	   oreQueue;

	public FeatureMapOLD(BlockMap blocks, Config commonConfig) {
		super(OreFeature.class);
		this.oreQueue = new ArrayList<>();
		this.blocks = blocks;
		this.commonConfig = commonConfig;
	}

	@Override
	public OreTypeOld put(String name, OreTypeOld value) {
		oreQueue.add(value);
		return super.put(name, value);
	}

	@Deprecated
	public OreTypeOld put(String name, int maxVeinSize, int minHeight, int maxHeight, int veinsPerChunk) {
		OreTypeOld type = new OreTypeOld(
			Lazy.of(() -> blocks.get(name)),
			maxVeinSize, minHeight, maxHeight, veinsPerChunk
		);
		return put(name, type);
	}

	/**
	 * Each Function is wrapped so that it is applied to commonConfig only when a getter runs, so
	 * config values are read at biome-load time, not when put is called.
	 */
	public OreTypeOld put(String name, Function<Config, Integer> maxVeinSize, Function<Config, Integer> minHeight, Function<Config, Integer> maxHeight, Function<Config, Integer> veinsPerChunk) {
		OreTypeOld type = new OreTypeOld(
			Lazy.of(() -> blocks.get(name)),
			() -> maxVeinSize.apply(commonConfig), () -> minHeight.apply(commonConfig),
			() -> maxHeight.apply(commonConfig), () -> veinsPerChunk.apply(commonConfig)
		);
		return put(name, type);
	}

	@SubscribeEvent
	public void generateOres(BiomeLoadingEvent event) {
		oreQueue.forEach(ore -> {
			OreFeatureConfig config = new OreFeatureConfig(
					OreFeatureConfig.FillerBlockType.field_241882_a, // OreBlockType -> NATURAL_STONE
					ore.getBlock().get().func_176223_P(),
					ore.getMaxVeinSize()
			);
			ConfiguredPlacement<TopSolidRangeConfig> placement = Placement.field_242907_l.func_227446_a_(
					new TopSolidRangeConfig(ore.getMinHeight(), ore.getMinHeight(), ore.getMaxHeight())
			);
			ConfiguredFeature<?, ?> feature = registerOreFeature(ore, config, placement);
			// Returning here leaves only this ore's lambda; the remaining queued ores are still
			// processed.
			if (feature == null) return;
			event.getGeneration().func_242513_a(GenerationStage.Decoration.UNDERGROUND_ORES, feature);
		});
	}

	/**
	 * Registers the built feature under the ore block's registry name and returns it; a block with
	 * no registry name gives null, which generateOres treats as a skip. The veins-per-chunk value
	 * goes into the final builder call.
	 */
	protected ConfiguredFeature<?, ?> registerOreFeature(OreTypeOld ore, OreFeatureConfig config, ConfiguredPlacement<?> placement) {
		ResourceLocation name = ore.getBlock().get().getRegistryName();
		if (name == null) return null;
		return Registry.func_218322_a(
			WorldGenRegistries.field_243653_e,
			name,
			((ConfiguredFeature<?, ?>) Feature.field_202290_aj // MinableFeature
				.func_225566_b_(config)
				.func_227228_a_(placement)
				.func_242728_a()).func_242731_b(ore.getVeinsPerChunk())
		);
	}

}
