// Stand-in for Forge (not the real code): finds the Forge registry for an entry class.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<Class<?>, IForgeRegistry<?>> registries = new HashMap<>();

    void add(Class<?> type, IForgeRegistry<?> registry) { registries.put(type, registry); }

    /** The registry for this class or, failing that, for its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> getRegistry(Class<? super V> type) {
        ForgeRegistries.init();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (registries.containsKey(c)) return (IForgeRegistry<V>) registries.get(c);
        }
        return null;
    }

    public Iterable<IForgeRegistry<?>> all() {
        ForgeRegistries.init();
        return registries.values();
    }
}
