package dev.garvafen.ihatecores.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * An insertion-ordered map that takes each key once and refuses every insertion once locked.
 */
public abstract class LockableMap<K, V> {
    protected final Map<K, V> map = new LinkedHashMap<>();
    protected boolean locked = false;

    public void lock() { locked = true; }

    public boolean isInsertable(K key) { return !locked && !map.containsKey(key); }

    /**
     * A refused value is handed back, as RegistryMap.put does.
     */
    public V put(K key, V value) {
        if (!isInsertable(key)) return value;
        return map.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <W extends V> W get(K key) { return (W) map.get(key); }

    public void forEach(BiConsumer<? super K, ? super V> action) { map.forEach(action); }
}
