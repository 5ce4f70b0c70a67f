package dev.garvafen.ihatecores.util.data_structures;

import java.util.ArrayList;
import java.util.List;

/**
 * Two lists of equal length: the key and the value at each index belong together.
 */
public class ZippedList<K, V> {
    protected final List<K> keys = new ArrayList<>();
    protected final List<V> values = new ArrayList<>();

    public void add(K key, V value) {
        keys.add(key);
        values.add(value);
    }

    public int size() { return keys.size(); }

    public V getValue(int index) { return values.get(index); }

    public List<K> getKeys() { return keys; }
}
