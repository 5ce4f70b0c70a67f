package dev.garvafen.ihatecores.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A map whose get hands the value back as the type the caller asks for.
 */
public class TypePreservingMap<K, V> {
    protected final Map<K, V> map;

    public TypePreservingMap() { this.map = new LinkedHashMap<>(); }

    /**
     * Copies the supplied map, so the new map is independent of it.
     */
    public TypePreservingMap(Supplier<Map<K, V>> source) { this.map = new LinkedHashMap<>(source.get()); }

    public Map<K, V> get() { return map; }

    public V put(K key, V value) { return map.put(key, value); }

    public <T extends V> T get(K key) { return GenericsUtil.castOrNull(map.get(key)); }

    public boolean containsKey(K key) { return map.containsKey(key); }

    public void putAll(Map<? extends K, ? extends V> other) { map.putAll(other); }
}
