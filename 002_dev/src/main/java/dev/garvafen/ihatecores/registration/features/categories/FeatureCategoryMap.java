/*
 * Collects named Feature instances in a ForgeRegistryMap typed to the Feature class, and can
 * absorb other such maps so that several category maps combine into one.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;

import net.minecraft.world.gen.feature.Feature;

public class FeatureCategoryMap extends ForgeRegistryMap<Feature<?>>
{
    public FeatureCategoryMap()
    {
        super(Feature.class);
    }

    public FeatureCategoryMap(FeatureCategoryMap... others)
    {
        this();
        merge(others);
    }

    public FeatureCategoryMap merge(FeatureCategoryMap... others)
    {
        for (FeatureCategoryMap other : others)
        {
            // Entries are copied through this map's own put, one argument map at a time in
            // argument order, and merge returns this so calls can be chained.
            other.forEach(this::put);
        }

        return this;
    }

    @Override
    public Feature<?> put(String name, Feature<?> value)
    {
        return super.put(name, value);
    }
}
