/*
 * Holds biome filters for a schematic feature config: a list of biomes the feature may generate in
 * and a list it must skip, both filled through chainable builder calls. The String and RegistryKey
 * overloads turn their arguments into ResourceLocation values and delegate to the ResourceLocation
 * versions. Those two methods share one lock flag. The getters hand out fresh ArrayList copies, so
 * callers cannot change the stored lists through them.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

/**
 * Provides basic functionality for Feature config classes.
 */
@Deprecated
public abstract class AbstractSchematicFeatureConfig implements IFullFeatureConfig {
    /**
     * Only these biomes will have this feature generate.
     */
    protected final List<ResourceLocation> allowedBiomes = new ArrayList<>();
    /**
     * This feature will not generate in these biomes.
     */
    protected final List<ResourceLocation> ignoredBiomes = new ArrayList<>();

    /**
     * Prevents {@link #allowedBiomes} or {@link #ignoredBiomes} from getting filled multiple times
     */
    private boolean biomeListsLocked = false;

    public AbstractSchematicFeatureConfig allowedBiomes(ResourceLocation... biomes) {
        // Once locked, calls return the builder unchanged. A first call to allowedBiomes after
        // ignoredBiomes has run is also ignored, so at most one of the two lists ever gets
        // entries.
        if (biomeListsLocked) return this;
        this.allowedBiomes.addAll(Arrays.asList(biomes));
        biomeListsLocked = true;
        return this;
    }

    public AbstractSchematicFeatureConfig allowedBiomes(String... biomes) {
        return allowedBiomes(Arrays.stream(biomes).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
    }

    @SafeVarargs
    public final AbstractSchematicFeatureConfig allowedBiomes(RegistryKey<Biome>... biomes) {
        // Each key is mapped to its ResourceLocation, and the array goes to the ResourceLocation
        // overload, so the same lock applies here.
        return allowedBiomes(Arrays.stream(biomes).map(RegistryKey::func_240901_a_).toArray(ResourceLocation[]::new));
    }

    public AbstractSchematicFeatureConfig ignoredBiomes(ResourceLocation... biomes) {
        if (biomeListsLocked) return this;
        this.ignoredBiomes.addAll(Arrays.asList(biomes));
        biomeListsLocked = true;
        return this;
    }

    public AbstractSchematicFeatureConfig ignoredBiomes(String... biomes) {
        return ignoredBiomes(Arrays.stream(biomes).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
    }

    @SafeVarargs
    public final AbstractSchematicFeatureConfig ignoredBiomes(RegistryKey<Biome>... biomes) {
        // Same conversion as the allowed-biome overload, and it ends under the same shared lock.
        return ignoredBiomes(Arrays.stream(biomes).map(RegistryKey::func_240901_a_).toArray(ResourceLocation[]::new));
    }

    @Override
    public List<ResourceLocation> allowedBiomes() {
        return new ArrayList<>(this.allowedBiomes);
    }

    @Override
    public List<ResourceLocation> ignoredBiomes() {
        return new ArrayList<>(this.ignoredBiomes);
    }
}
