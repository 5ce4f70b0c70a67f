/*
 * Decides per block whether a structure may place it, given the reader, new and old states,
 * position, chunk position and random source. Ready-made predicates test either the incoming or
 * the existing state, combine through not, and and or, and become a StructureProcessor via
 * PredicateProcessor.
 */
package dev.garvafen.ihatecores.registration.features;

import dev.garvafen.ihatecores.registration.features.processors.PredicateProcessor;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.gen.IWorldGenerationBaseReader;
import net.minecraft.world.gen.feature.TreeFeature;
import net.minecraft.world.gen.feature.template.StructureProcessor;

public interface IStructurePredicate {
    IStructurePredicate NONE = (re,ns,os,po,cp,ra) -> false;
    /**
     * Lambda parameters follow shouldPlace's order; IGNORE_AIR tests the new state, while
     * NO_REPLACE tests the old state against the same block.
     */
    IStructurePredicate IGNORE_AIR = (re,ns,os,po,cp,ra) -> !ns.func_203425_a(Blocks.field_150350_a);
    IStructurePredicate NO_REPLACE = (re,ns,os,po,cp,ra) -> os.func_203425_a(Blocks.field_150350_a);
    IStructurePredicate REPLACE_LEAVES = (re,ns,os,po,cp,ra) -> os.func_235714_a_(BlockTags.field_206952_E);
    IStructurePredicate REPLACE_NON_SOLID = (re,ns,os,po,cp,ra) -> !os.func_200015_d(re, po);
    IStructurePredicate REPLACE_PLANTS = (re,ns,os,po,cp,ra) -> os.func_185904_a() == Material.field_151582_l;
    IStructurePredicate REPLACE_REPLACEABLE = (re,ns,os,po,cp,ra) -> os.func_185904_a().func_76222_j();
    /**
     * The reader is cast, so one that is not an IWorldGenerationBaseReader throws
     * ClassCastException.
     */
    IStructurePredicate VALID_TREE_POS = (re,ns,os,po,cp,ra) -> TreeFeature.func_236404_a_((IWorldGenerationBaseReader) re, po);

    static IStructurePredicate not(IStructurePredicate predicate) {
        return (re,ns,os,po,cp,ra) -> !predicate.shouldPlace(re,ns,os,po,cp,ra);
    }

    boolean shouldPlace(IBlockReader reader, BlockState newState, BlockState oldState, BlockPos pos, BlockPos chunkPos, Random random);

    default StructureProcessor get() {
        return PredicateProcessor.of(this).get();
    }

    default IStructurePredicate not() {
        return (re,ns,os,po,cp,ra) -> !this.shouldPlace(re,ns,os,po,cp,ra);
    }

    /**
     * Both combinators short-circuit: or skips other when this is true, and skips it when this is
     * false.
     */
    default IStructurePredicate or(IStructurePredicate other) {
        return (re,ns,os,po,cp,ra) -> this.shouldPlace(re,ns,os,po,cp,ra) || other.shouldPlace(re,ns,os,po,cp,ra);
    }

    default IStructurePredicate and(IStructurePredicate other) {
        return (re,ns,os,po,cp,ra) -> this.shouldPlace(re,ns,os,po,cp,ra) && other.shouldPlace(re,ns,os,po,cp,ra);
    }
}
