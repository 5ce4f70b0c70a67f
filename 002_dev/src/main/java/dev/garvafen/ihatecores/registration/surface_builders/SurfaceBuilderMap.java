/*
 * Registers configured surface builders under names scoped by modid. Every put ends in put(name,
 * configured), which adds the value to WorldGenRegistries before storing it in this map. The other
 * two overloads first build the configured builder from a builder and a config, and one of them
 * first looks the builder up by name in the category map.
 */
package dev.garvafen.ihatecores.registration.surface_builders;

import dev.garvafen.ihatecores.api.RegistryMap;
import dev.garvafen.ihatecores.util.ResourceLocationUtil;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.ISurfaceBuilderConfig;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;

public class SurfaceBuilderMap extends RegistryMap<ConfiguredSurfaceBuilder<?>> {

    /**
     * Source of builders for put(name, String, config); a fresh map unless one is passed to the
     * constructor.
     */
    protected SurfaceBuilderCategoryMap categories;

    public SurfaceBuilderMap() {
        super(ConfiguredSurfaceBuilder.class);

        categories = new SurfaceBuilderCategoryMap();
    }

    public SurfaceBuilderMap(SurfaceBuilderCategoryMap categories) {
        // this() runs first so the superclass is set up, then its freshly made category map is
        // replaced by the given one.
        this();

        this.categories = categories;
    }

    @Override
    public ConfiguredSurfaceBuilder<?> put(String name, ConfiguredSurfaceBuilder<?> configured) {
        // modid is inherited; parse combines it with name into the location passed with
        // field_243651_c to func_243664_a.
        ResourceLocation loc = ResourceLocationUtil.parse(modid, name);

        WorldGenRegistries.func_243664_a(WorldGenRegistries.field_243651_c, loc, configured);
        return super.put(name, configured);
    }

    @SuppressWarnings("unchecked")
    public <SC extends ISurfaceBuilderConfig> ConfiguredSurfaceBuilder<?> put(String name, SurfaceBuilder<SC> category, SC config) {
        return put(name, category.func_242929_a(config));
    }

    /**
     * The builder is looked up by name and cast without a check, so config must be of the type the
     * named builder expects.
     */
    public <SC extends ISurfaceBuilderConfig> ConfiguredSurfaceBuilder<?> put(String name, String category, SC config) {
        SurfaceBuilder<SC> builder = (SurfaceBuilder<SC>) categories.get(category);

        return put(name, builder, config);
    }
}
