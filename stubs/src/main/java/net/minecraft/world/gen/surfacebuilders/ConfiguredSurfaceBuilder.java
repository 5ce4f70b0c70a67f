// Stand-in for Minecraft 1.16.5 (not the real code): a surface builder bound to its config.
package net.minecraft.world.gen.surfacebuilders;

public class ConfiguredSurfaceBuilder<SC extends ISurfaceBuilderConfig> {
    final SurfaceBuilder<SC> builder;
    final SC config;

    ConfiguredSurfaceBuilder(SurfaceBuilder<SC> builder, SC config) {
        this.builder = builder;
        this.config = config;
    }
}
