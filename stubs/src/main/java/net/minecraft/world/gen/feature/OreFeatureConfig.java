// Stand-in for Minecraft 1.16.5 (not the real code): an ore vein: which blocks it replaces, its block and its size.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class OreFeatureConfig implements IFeatureConfig {
    public static final Codec<OreFeatureConfig> field_236566_a_ = new Codec<OreFeatureConfig>() {};

    final Predicate<BlockState> target;
    final BlockState state;
    final int size;

    public OreFeatureConfig(Predicate<BlockState> target, BlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }

    public static final class FillerBlockType {
        public static final Predicate<BlockState> field_241882_a = state -> state.func_203425_a(Blocks.field_150348_b);
    }
}
