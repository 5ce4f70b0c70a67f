package dev.garvafen.ihatecores.registration.features.decorators;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Strategy run on the schematics at a position. Returning false blocks spawning.
 */
public interface ISchematicDecorator {

	/**
	 * @return A simple schematic modifier that simply returns {@code true}
	 *         without changing anything else.
	 */
	static ISchematicDecorator none() {
		// Ignores all arguments and never blocks spawning.
		return (reader, generator, random, pos, templates, nbt) -> true;
	}

	/**
	 * Decorates the schematics at the given position.
	 * @param reader
	 * @param generator
	 * @param random
	 * @param pos
	 * @param templates
	 * @param nbt
	 * @return True, when nothing bad happened. False, to indicate to the FeatureManager that the schematic should not be spawned.
	 */
	boolean decorateSchematics(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, List<Template> templates, CompoundNBT nbt);

}
