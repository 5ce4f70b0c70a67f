// Stand-in for Minecraft 1.16.5 (not the real code): a kind of placement (which positions a feature generates at).
package net.minecraft.world.gen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;

public abstract class Placement<DC extends IPlacementConfig> {
    /** Keeps x and z, picks y in [bottomOffset, maximum - topOffset + bottomOffset). */
    public static final Placement<TopSolidRangeConfig> field_242907_l = new Placement<TopSolidRangeConfig>() {
        @Override
        protected Stream<BlockPos> getPositions(Random random, TopSolidRangeConfig config, BlockPos pos) {
            int y = random.nextInt(Math.max(1, config.maximum - config.topOffset)) + config.bottomOffset;
            return Stream.of(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()));
        }
    };

    public ConfiguredPlacement<DC> func_227446_a_(DC config) {
        return new ConfiguredPlacement<>((random, pos) -> getPositions(random, config, pos));
    }

    protected abstract Stream<BlockPos> getPositions(Random random, DC config, BlockPos pos);
}
