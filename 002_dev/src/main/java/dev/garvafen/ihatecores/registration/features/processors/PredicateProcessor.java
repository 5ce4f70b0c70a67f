/*
 * Block processor that chooses, one position at a time, between the template's block and whatever
 * already stands in the world there. The world state, the containing chunk's corner position and a
 * position-seeded Random are handed to an IStructurePredicate, and its answer picks the state
 * written back.
 */
package dev.garvafen.ihatecores.registration.features.processors;

import dev.garvafen.ihatecores.registration.features.IStructurePredicate;

import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Places a block if the predicate returns true.
 *
 * @see IStructurePredicate
 */
@ParametersAreNonnullByDefault
public class PredicateProcessor implements IStructureProcessor.Block {
    protected final IStructurePredicate predicate;

    public static PredicateProcessor of(IStructurePredicate predicate) {
        return new PredicateProcessor(predicate);
    }

    protected PredicateProcessor(IStructurePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    @Nullable
    public Template.BlockInfo process(IWorldReader worldReader, BlockPos pos, BlockPos pivot, Template.BlockInfo rawBlockInfo, Template.BlockInfo blockInfo, PlacementSettings settings, @Nullable Template template) {
        // Reads the state already at the block's final, transformed position, not at its raw
        // template position.
        BlockState oldState = worldReader.func_180495_p(blockInfo.field_186242_a);
        BlockPos chunkPos = worldReader.func_217349_x(blockInfo.field_186242_a).func_76632_l().func_206849_h();
        // The seed comes only from the position, so a given position feeds the predicate the same
        // random sequence on every run.
        Random random = new Random(MathHelper.func_180186_a(blockInfo.field_186242_a));
        boolean shouldPlace = this.predicate.shouldPlace(worldReader, blockInfo.field_186243_b, oldState, blockInfo.field_186242_a, chunkPos, random);
        BlockState outputState = shouldPlace ? blockInfo.field_186243_b : oldState;
        // When the predicate refuses, the existing state is written back unchanged, and the
        // template's block-entity data is dropped in both cases.
        return new Template.BlockInfo(blockInfo.field_186242_a, outputState, null);
    }
}
