// Stand-in for Minecraft 1.16.5 (not the real code): the current tag collections; tags of other Forge registries are read
// from data/<ns>/tags/<type in snake case>s (TileEntityType -> tile_entity_types).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.registry.Registry;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class TagCollectionManager {
    private static final Map<IForgeRegistry<?>, TagRegistry<?>> CUSTOM = new HashMap<>();
    private static final ITagCollectionSupplier MANAGER = new ITagCollectionSupplier() {
        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T extends IForgeRegistryEntry<T>> ITagCollection<T> getCustomTypeCollection(IForgeRegistry<T> registry) {
            String folder = ((ForgeRegistry<T>) registry).getRegistrySuperType().getSimpleName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() + "s";
            return (ITagCollection<T>) CUSTOM.computeIfAbsent(registry, r -> new TagRegistry<>(folder, (Registry<T>) registry));
        }
    };

    public static ITagCollectionSupplier func_242178_a() { return MANAGER; }
}
