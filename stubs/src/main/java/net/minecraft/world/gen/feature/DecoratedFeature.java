// Stand-in for Minecraft 1.16.5 (not the real code): places a configured feature at each position its placement gives.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

class DecoratedFeature extends Feature<DecoratedFeatureConfig> {
    DecoratedFeature() {
        super(DecoratedFeatureConfig.field_236491_a_);
    }

    @Override
    public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, DecoratedFeatureConfig config) {
        boolean placed = false;
        for (BlockPos at : (Iterable<BlockPos>) config.decorator.getPositions(random, pos)::iterator) {
            placed |= config.feature.func_242765_a(reader, generator, random, at);
        }
        return placed;
    }
}
