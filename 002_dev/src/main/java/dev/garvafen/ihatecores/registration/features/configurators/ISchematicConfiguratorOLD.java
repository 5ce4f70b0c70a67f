package dev.garvafen.ihatecores.registration.features.configurators;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Single-template form of the configurator: one Template and one PlacementSettings instead of
 * lists. Returning false blocks spawning.
 */
@Deprecated
public interface ISchematicConfiguratorOLD {

	/**
	 * @return A simple schematic configuration that simply returns
	 *         {@code true} without changing anything else.
	 */
	static ISchematicConfiguratorOLD none() {
		// Ignores all arguments, leaves the position and settings untouched and never blocks
		// spawning.
		return (reader, generator, random, original, mutable, template, settings, nbt) -> true;
	}

	/**
	 * Configure the schematic. Usually, the passed BlockPos is changed to
	 * calculate the spawnPosition of the rotated schematic and the
	 * PlacementSettings are adjusted using their setters, e.g.,
	 * <p>{@code settings.setMirror(Direction.Axis.X); }
	 * <p>or
	 * <p>{@code settings.setIgnoreEntities(false); }
	 * <p>or
	 * <p>{@code settings.func_215223_c(...removing jigsaw and structure block); }
	 * 
	 * @param reader
	 * @param generator
	 * @param random
	 * @param original
	 * @param mutable
	 * @param template
	 * @param settings
	 * @param nbt
	 * @return True, when nothing bad happened. False, to indicate to the FeatureManager that the schematic should not be spawned.
	 */
	boolean configureSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, Template template, PlacementSettings settings, CompoundNBT nbt);

}
