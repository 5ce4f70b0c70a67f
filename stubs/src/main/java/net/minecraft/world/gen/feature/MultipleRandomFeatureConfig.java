// Stand-in for Minecraft 1.16.5 (not the real code): a vanilla feature config, known here only by its codec.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

public class MultipleRandomFeatureConfig implements IFeatureConfig {
    public static final Codec<MultipleRandomFeatureConfig> field_236583_a_ = new Codec<MultipleRandomFeatureConfig>() {};
}
