/*
 * Single-schematic form of the same feature setup: one schematic location, one placement setting,
 * and configurator, decorator and positioner strategies typed to the OLD interfaces. Setters store
 * a value and return the typed self-reference so calls chain, and the three delegate methods pass
 * their arguments unchanged to the current strategy. Because one settings object belongs to the
 * one schematic, there are no two collections to keep in step.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.IStructurePredicate;
import dev.garvafen.ihatecores.registration.features.configurators.ISchematicConfiguratorOLD;
import dev.garvafen.ihatecores.registration.features.decorators.ISchematicDecoratorOLD;
import dev.garvafen.ihatecores.registration.features.positioners.ISchematicPositionerOLD;
import dev.garvafen.ihatecores.util.GenericsUtil;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

@Deprecated
public abstract class SchematicFeatureConfigOLD<FC extends ISchematicFeatureConfigOLD<FC>> implements ISchematicFeatureConfigOLD<FC> {

	/**
	 * Self-reference taken once at construction; setters hand it back so chained calls stay typed
	 * to the subclass.
	 */
	protected final FC					   instance;

	protected final ResourceLocation	   schematic;
	protected PlacementSettings			   settings;

	protected ISchematicConfiguratorOLD	   configurator;
	protected ISchematicDecoratorOLD	   decorator;
	protected ISchematicPositionerOLD	   positioner;

	public SchematicFeatureConfigOLD(ResourceLocation schematic) {
		this.instance = GenericsUtil.castOrNull(this);
		// The default settings carry the IStructurePredicate.IGNORE_AIR predicate;
		// setPlacementSettings replaces this object outright rather than adjusting it.
		this.settings = new PlacementSettings().func_215222_a(IStructurePredicate.IGNORE_AIR.get());
		this.configurator = ISchematicConfiguratorOLD.none();
		this.decorator = ISchematicDecoratorOLD.none();
		this.positioner = ISchematicPositionerOLD.none();
		this.schematic = schematic;
	}

	public SchematicFeatureConfigOLD(String modid, String schematic) {
		// Puts the name in modid's namespace, so ("examplemod", "tower") yields examplemod:tower.
		this(new ResourceLocation(modid, schematic));
	}

	@Override
	public ResourceLocation getSchematic() {
		return schematic;
	}

	@Override
	public PlacementSettings getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, Template template, CompoundNBT nbt) {
		// Returns the stored object whatever world, position, template or NBT is passed, so every
		// placement shares it and changes made to it stick.
		return settings;
	}

	@Override
	public FC setPlacementSettings(PlacementSettings settings) {
		this.settings = settings;
		return instance;
	}

	@Override
	public FC setConfigurator(ISchematicConfiguratorOLD configurator) {
		this.configurator = configurator;
		return instance;
	}

	@Override
	public FC setDecorator(ISchematicDecoratorOLD modifier) {
		this.decorator = modifier;
		return instance;
	}

	@Override
	public FC setPositioner(ISchematicPositionerOLD positioner) {
		this.positioner = positioner;
		return instance;
	}

	@Override
	public boolean configureSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, Template template, PlacementSettings settings, CompoundNBT nbt) {
		// The defaults from the none() factories of the configurator and decorator both return
		// true without touching their arguments.
		return configurator.configureSchematic(reader, generator, random, original, mutable, template, settings, nbt);
	}

	@Override
	public boolean decorateSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, Template feature, CompoundNBT nbt) {
		return decorator.decorateSchematic(reader, generator, random, pos, feature, nbt);
	}

	@Override
	public Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkPos, Template feature) {
		return positioner.getPositionsInChunk(reader, generator, random, chunkPos, feature);
	}

}
