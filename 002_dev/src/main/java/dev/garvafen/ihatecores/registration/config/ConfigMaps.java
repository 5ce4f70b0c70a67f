/*
 * Holds Config objects in insertion order, keyed by a given name or else by the extension of their
 * ModConfig.Type. Adding two configs of the same type without names keeps only the later one.
 */
package dev.garvafen.ihatecores.registration.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class ConfigMaps {

    protected final Map<String, Config> map = new LinkedHashMap<>();

    public void add(String name, Config config) { map.put(name, config); }
    public void add(Config config) { add(config.getType().extension(), config); }
    public void add(Config... configs) { for(Config config : configs) add(config); }
    public Config get(String name) { return map.get(name); }
    public void forEach(BiConsumer<? super String, ? super Config> function) { map.forEach(function); }

}
