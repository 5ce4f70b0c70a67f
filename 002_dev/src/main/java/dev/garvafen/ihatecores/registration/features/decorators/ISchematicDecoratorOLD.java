package dev.garvafen.ihatecores.registration.features.decorators;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Single-template form of the decorator. Returning false blocks spawning.
 */
@Deprecated
public interface ISchematicDecoratorOLD {

	/**
	 * @return A simple schematic modifier that simply returns {@code true}
	 *         without changing anything else.
	 */
	static ISchematicDecoratorOLD none() {
		// Ignores all arguments and never blocks spawning.
		return (reader, generator, random, pos, feature, nbt) -> true;
	}

	/**
	 * Decorates the schematic at the given position.
	 * @param reader
	 * @param generator
	 * @param random
	 * @param pos
	 * @param feature
	 * @param nbt
	 * @return True, when nothing bad happened. False, to indicate to the FeatureManager that the schematic should not be spawned.
	 */
	boolean decorateSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, Template feature, CompoundNBT nbt);

}
