// Stand-in for Minecraft 1.16.5 (not the real code): a placement bound to its config; turns one position into the positions to generate at.
package net.minecraft.world.gen.placement;

import java.util.Random;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;

public class ConfiguredPlacement<DC extends IPlacementConfig> {
    private final BiFunction<Random, BlockPos, Stream<BlockPos>> positions;

    public ConfiguredPlacement(BiFunction<Random, BlockPos, Stream<BlockPos>> positions) {
        this.positions = positions;
    }

    public Stream<BlockPos> getPositions(Random random, BlockPos pos) {
        return positions.apply(random, pos);
    }
}
