// Stand-in for Minecraft 1.16.5 (not the real code): the built-in world generation registries.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

public class WorldGenRegistries {
    public static final Registry<ConfiguredSurfaceBuilder<?>> field_243651_c = new Registry<>();
    /** Configured features registered again under their name (as each biome loads) replace the earlier one. */
    public static final Registry<ConfiguredFeature<?, ?>> field_243653_e = new Registry<>();

    static {
        field_243653_e.replaces = true;
    }

    public static <V, T extends V> T func_243664_a(Registry<V> registry, ResourceLocation name, T value) {
        return Registry.func_218322_a(registry, name, value);
    }
}
