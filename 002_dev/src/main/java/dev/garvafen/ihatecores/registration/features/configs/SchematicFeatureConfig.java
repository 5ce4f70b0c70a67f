/*
 * Holds the shared setup for a schematic-based world feature: a list of schematic locations, one
 * placement setting per schematic, and pluggable strategies for configuring, decorating and
 * positioning. Subclasses fix FC to their own type so that every setter returns that type and
 * calls can be chained. Generation code reads the schematics and placement settings through the
 * getters, then runs its configure, decorate and position steps through the delegate methods,
 * which forward to whichever strategy was last set.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.IStructurePredicate;
import dev.garvafen.ihatecores.registration.features.configurators.ISchematicConfigurator;
import dev.garvafen.ihatecores.registration.features.decorators.ISchematicDecorator;
import dev.garvafen.ihatecores.registration.features.positioners.ISchematicPositioner;
import dev.garvafen.ihatecores.util.GenericsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

public abstract class SchematicFeatureConfig<FC extends ISchematicFeatureConfig<FC>> implements ISchematicFeatureConfig<FC> {

	/**
	 * Typed self-reference taken from this in the constructor; every setter returns it rather than
	 * this, so chained calls keep the subclass type.
	 */
	protected final FC 									   instance;

	protected final List<ResourceLocation>				   schematics;
	/**
	 * Not final, because setPlacementSettings swaps the whole list; as built by the constructor,
	 * entry i pairs with schematics entry i.
	 */
	protected List<PlacementSettings>					   settings;

	protected ISchematicConfigurator					   configurator;
	protected ISchematicDecorator						   decorator;
	protected ISchematicPositioner						   positioner;

	public SchematicFeatureConfig(List<ResourceLocation> schematics) {
		this.instance = GenericsUtil.castOrNull(this);
		this.settings = new ArrayList<>();
		this.configurator = ISchematicConfigurator.none();
		this.decorator = ISchematicDecorator.none();
		this.positioner = ISchematicPositioner.none();
		this.schematics = schematics;

		// Adds one default entry per schematic, each configured with
		// IStructurePredicate.IGNORE_AIR; three schematics give three separate PlacementSettings
		// objects.
		for (int i = 0; i < this.schematics.size(); i++) {
			this.settings.add(new PlacementSettings().func_215222_a(IStructurePredicate.IGNORE_AIR.get()));
		}
	}

	public SchematicFeatureConfig(String modid, String... schematics) {
		// Puts every name in modid's namespace in argument order, so ("examplemod", "tower",
		// "hut") gives examplemod:tower and examplemod:hut.
		this(Stream.of(schematics).map(s -> new ResourceLocation(modid, s)).collect(Collectors.toList()));
	}

	@Override
	public List<ResourceLocation> getSchematics() {
		return schematics;
	}

	@Override
	public List<PlacementSettings> getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, List<Template> templates, CompoundNBT nbt) {
		// Ignores all its arguments and returns the stored list itself, not a copy, so edits a
		// caller makes to it last for later placements.
		return settings;
	}

	@Override
	public FC setPlacementSettings(List<PlacementSettings> settings) {
		this.settings = settings;
		return instance;
	}

	@Override
	public FC setConfigurator(ISchematicConfigurator configurator) {
		this.configurator = configurator;
		return instance;
	}

	@Override
	public FC setDecorator(ISchematicDecorator modifier) {
		this.decorator = modifier;
		return instance;
	}

	@Override
	public FC setPositioner(ISchematicPositioner positioner) {
		this.positioner = positioner;
		return instance;
	}

	@Override
	public boolean configureSchematics(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, List<Template> templates, List<PlacementSettings> placementSettings, CompoundNBT nbt) {
		// With the default from ISchematicConfigurator.none() this is always true and changes
		// nothing.
		return configurator.configureSchematics(reader, generator, random, original, mutable, templates, placementSettings, nbt);
	}

	@Override
	public boolean decorateSchematics(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, List<Template> templates, CompoundNBT nbt) {
		return decorator.decorateSchematics(reader, generator, random, pos, templates, nbt);
	}

	@Override
	public Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkPos, List<Template> templates) {
		return positioner.getPositionsInChunk(reader, generator, random, chunkPos, templates);
	}

}
