/*
 * Ordered list of the registry maps a mod hands to registration. Maps are iterated in add order,
 * which is the order Registration handles them, and setModId gives one id to every map held.
 */
package dev.garvafen.ihatecores.registration;

import dev.garvafen.ihatecores.api.RegistryMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class RegistryMaps implements Iterable<RegistryMap<?>> {

    private final List<RegistryMap<?>> maps = new ArrayList<>();

    public RegistryMaps add(RegistryMap<?> ...objs) {
        // Duplicates are kept, so a map added twice is processed twice.
        this.maps.addAll(Arrays.asList(objs));
        return this;
    }

    public Iterator<RegistryMap<?>> iterator() { return maps.iterator(); }
    public Stream<RegistryMap<?>> stream() { return maps.stream(); }

    public void setModId(String modid) { this.maps.forEach(map -> map.setModId(modid)); }

    public int size() { return this.maps.size(); }
}
