/*
 * Named map of one registry class's entries. It is backed by its own LockableMap and by a static
 * store that every map of the same class shares, keyed by ResourceLocation. put writes to both
 * when the name is insertable. get falls back to the shared store, so a map can see entries
 * another map of the same class has put. modid has to be set before put, get or isInsertable
 * resolve names.
 */
package dev.garvafen.ihatecores.api;

import dev.garvafen.ihatecores.registration.LockableMap;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.ResourceLocationUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.util.ResourceLocation;

public abstract class RegistryMap<E> extends LockableMap<String, E> {
    /**
     * One inner map per registry class. The constructor adds it with computeIfAbsent, so a class
     * that has a constructed map always has an entry here.
     */
    protected static Map<Class<?>, Map<ResourceLocation, ?>> REGISTRY_MAPS = new HashMap<>();
    protected static <E> Map<ResourceLocation, E> getMapForClass(Class<E> clazz) {
        return GenericsUtil.castOrNull(REGISTRY_MAPS.get(clazz));
    }
    protected final Class<E> registryClass;

    protected String modid = null;

    public RegistryMap(Class<?> registryClass) {
        this.registryClass = GenericsUtil.castOrNull(registryClass);
        REGISTRY_MAPS.computeIfAbsent(this.registryClass, clazz -> new HashMap<>());
    }

    public Class<E> registryClass() { return registryClass; }

    protected ResourceLocation getResource(String name) {
        // Checked only when assertions are enabled with -ea.
        assert (modid != null);
        return new ResourceLocation(modid, name);
    }

    @Override
    public boolean isInsertable(String name) {
        Map<ResourceLocation, E> map = getMapForClass(registryClass);
        // A name is refused if LockableMap refuses it or if the shared store already holds it
        // under this mod's namespace. This keeps two maps of the same class in one mod from
        // claiming the same name.
        return super.isInsertable(name) && !map.containsKey(ResourceLocationUtil.parse(modid, name));
    }

    @Override
    public E put(String name, E obj) {
        if (isInsertable(name)) {
            Map<ResourceLocation, E> map = getMapForClass(registryClass);
            map.put(ResourceLocationUtil.parse(modid, name), obj);
            // The shared store is written first. The return value is the previous local value for
            // the name.
            return this.map.put(name, obj);
        }

        // A refused name leaves both maps unchanged and returns obj itself, not a previous value
        // as Map.put would.
        return obj;
    }
    @Override
    public <W extends E> W get(String name) {
        W value = super.get(name);
        if (value != null) {
            return value;
        }
        return GenericsUtil.castOrNull(getMapForClass(registryClass).get(ResourceLocationUtil.parse(modid, name)));
    }

    public void setModId(@Nonnull String modid) { this.modid = modid; }

    public Optional<String> getModId() { return Optional.ofNullable(modid); }
}
