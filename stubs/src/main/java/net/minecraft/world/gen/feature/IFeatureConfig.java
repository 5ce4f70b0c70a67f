// Stand-in for Minecraft 1.16.5 (not the real code): the configuration a feature generates with.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}
