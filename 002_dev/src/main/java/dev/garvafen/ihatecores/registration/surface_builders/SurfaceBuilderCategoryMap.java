/*
 * Name-keyed ForgeRegistryMap of surface builders; SurfaceBuilderMap resolves the category names
 * given to its string-based put against an instance of this map.
 */
package dev.garvafen.ihatecores.registration.surface_builders;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;

import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;

public class SurfaceBuilderCategoryMap extends ForgeRegistryMap<SurfaceBuilder<?>> {
    public SurfaceBuilderCategoryMap() {
        super(SurfaceBuilder.class);
    }

    @Override
    public SurfaceBuilder<?> put(String name, SurfaceBuilder<?> value) {
        return super.put(name, value);
    }
}
