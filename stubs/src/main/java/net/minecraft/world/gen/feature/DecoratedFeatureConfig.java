// Stand-in for Minecraft 1.16.5 (not the real code): a configured feature and the placement that picks its positions.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class DecoratedFeatureConfig implements IFeatureConfig {
    public static final Codec<DecoratedFeatureConfig> field_236491_a_ = new Codec<DecoratedFeatureConfig>() {};

    final ConfiguredFeature<?, ?> feature;
    final ConfiguredPlacement<?> decorator;

    public DecoratedFeatureConfig(ConfiguredFeature<?, ?> feature, ConfiguredPlacement<?> decorator) {
        this.feature = feature;
        this.decorator = decorator;
    }
}
