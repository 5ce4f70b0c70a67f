// Stand-in for Minecraft 1.16.5 (not the real code): the tag collections of all kinds.
package net.minecraft.tags;

import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface ITagCollectionSupplier {
    <T extends IForgeRegistryEntry<T>> ITagCollection<T> getCustomTypeCollection(IForgeRegistry<T> registry);
}
