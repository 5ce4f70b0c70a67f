/*
 * Keeps a mod's entries both in the shared per-class store and in the active Forge registry for
 * the same class. A name is accepted only if both the local checks and the Forge registry leave it
 * free. A lookup that misses locally is answered from that registry under the mod's namespace.
 */
package dev.garvafen.ihatecores.api;

import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.ResourceLocationUtil;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryManager;

public abstract class ForgeRegistryMap<E extends IForgeRegistryEntry<E>> extends RegistryMap<E> {

    public ForgeRegistryMap(Class<?> registryClass) {
        super(registryClass);
    }

    @Override
    public boolean isInsertable(String name) {
        ResourceLocation loc = new ResourceLocation(modid, name);
        // The active registry is fetched on every call rather than kept in a field, so the
        // registry current at call time is the one checked.
        IForgeRegistry<E> registry = RegistryManager.ACTIVE.getRegistry(registryClass);
        return super.isInsertable(loc.func_110623_a()) && !registry.containsKey(loc);
    }

    // Falls back to the Forge registry when the value isn't stored locally
    @Override
    @SuppressWarnings("unchecked")
    public <W extends E> W get(String name) {
        // A null name returns at once, so neither the local maps nor the Forge registry is asked
        // about a null key.
        if (name == null) {
            return null;
        }
        W value = (W) super.get(name);

        if (value != null) {
            return value;
        }

        IForgeRegistry<E> registry = RegistryManager.ACTIVE.getRegistry(registryClass);

        // The name goes through ResourceLocationUtil.parse with this map's modid, the same key
        // form RegistryMap uses for the shared store.
        return GenericsUtil.castOrNull(registry.getValue(ResourceLocationUtil.parse(modid, name)));
    }
}
