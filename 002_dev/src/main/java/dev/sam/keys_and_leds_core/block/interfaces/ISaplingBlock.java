/*
 * Gives a sapling block default IGrowable growth. Bonemeal first passes a chance roll, then
 * advanceTree either cycles the stage property away from 0 or, on a later call, fires the Forge
 * sapling event and grows the tree. growTree swaps the sapling for air and places the
 * implementer's configured feature, with its config marked as from a sapling for that placement
 * only. It puts the sapling back if placement fails.
 */
package dev.sam.keys_and_leds_core.block.interfaces;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfig;

import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IGrowable;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public interface ISaplingBlock extends IGrowable {

	/**
	 * A null result makes growTree return false without changing the world; the boolean receives
	 * hasFlowers' result.
	 */
	@Nullable
	ConfiguredFeature<? extends CustomTreeConfig, ?> getConfiguredFeature(Random rand, boolean largeHive);

	/** Grows the tree using the provided configured feature */
	default boolean growTree(ServerWorld world, ChunkGenerator generator, BlockPos pos,
			BlockState state, Random random) {
		ConfiguredFeature<? extends CustomTreeConfig, ?> configuredfeature = getConfiguredFeature(random,
				hasFlowers(world, pos));
		if(configuredfeature == null) {
			return false;
		} else {
			// Clears the sapling first so the feature can build at pos itself.
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 4);
			CustomTreeConfig treeConfig = configuredfeature.field_222738_b;
			// Set for this placement only: world generation shares the config.
			treeConfig.setFromSapling();
			boolean placed = configuredfeature.func_242765_a(world, generator, random, pos);
			// Cleared right after the attempt, whether or not the feature was placed.
			treeConfig.isFromSapling(false);
			if(placed) {
				return true;
			} else {
				// A failed placement puts the original sapling state back.
				world.func_180501_a(pos, state, 4);
				return false;
			}
		}
	}

	/**
	 * Checks the area around the sapling for flower blocks.</br>
	 * Area = x-2..x+2, y-1..y+1, z-2..z+2.
	 * 
	 * @param pos Central position (pos of sapling)
	 * @return true if at least 1 pos has a flower block
	 */
	default boolean hasFlowers(IWorld world, BlockPos pos) {
		
		// A sapling at (0,64,0) scans (-2,63,-2) to (2,65,2), which is 75 positions.
		for(BlockPos blockpos : BlockPos.Mutable.func_218278_a(
				pos.func_177977_b().func_177964_d(2).func_177985_f(2), 
				pos.func_177984_a().func_177970_e(2).func_177965_g(2))) {
			// Returns on the first flower-tagged block found.
			if(world.func_180495_p(blockpos).func_235714_a_(BlockTags.field_226149_I_)) {
				return true;
			}
		}
		return false;
	}

	public default void advanceTree(ServerWorld world, BlockPos pos, BlockState state, Random rand) {
		// At stage 0 this only advances the stage; the tree grows on a later call.
		if(state.func_177229_b(BlockStateProperties.field_208137_al) == 0) {
			world.func_180501_a(pos, state.func_235896_a_(BlockStateProperties.field_208137_al), 4);
		} else {
			// A denied Forge event leaves the sapling as it is.
			if(!ForgeEventFactory.saplingGrowTree(world, rand, pos))
				return;
			growTree(world, world.func_72863_F().func_201711_g(), pos, state, rand);
		}
	}

	default float bonemealSuccessChance() {
		return 0.45F;
	}

	//Using default methods when possible, overriding useless methods
	@ParametersAreNonnullByDefault
	default boolean func_176473_a(IBlockReader reader, BlockPos pos, BlockState state,
			boolean wtf) {
		return true;
	}

	@ParametersAreNonnullByDefault
	default boolean func_180670_a(World world, Random random, BlockPos pos, BlockState state) {
		// Rolls the world's random in [0,1), so the default 0.45 passes about 45 of 100 rolls.
		return world.field_73012_v.nextFloat() < bonemealSuccessChance();
	}

	@ParametersAreNonnullByDefault
	default void func_225535_a_(ServerWorld world, Random random, BlockPos pos, BlockState state) {
		advanceTree(world, pos, state, random);
	}
}
