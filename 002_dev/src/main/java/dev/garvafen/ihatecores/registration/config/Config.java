/*
 * Wraps a Forge config spec builder so a config can be declared fluently and read back by name.
 * Each add call defines an entry on the builder and records the returned ConfigValue under the
 * same name in an insertion-ordered map, which every getter later reads. Lists, arrays and maps
 * are not stored as such: add flattens them to bracketed strings, and getList, getArray and getMap
 * parse those strings back with decoders supplied by the caller. startSection and endSection must
 * come in matching pairs before build turns the builder into the spec kept in builtConfig.
 */
package dev.garvafen.ihatecores.registration.config;

import com.mojang.datafixers.util.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.stream.Collectors;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public abstract class Config {

    protected final ModConfig.Type type;
    protected final ForgeConfigSpec.Builder builder;
    /**
     * Stays null until build runs, which is why isLoaded checks it before asking the spec.
     */
    public ForgeConfigSpec builtConfig = null;
    /**
     * Declared as HashMap but holds a LinkedHashMap, so entries keep their add order; adding a
     * name again replaces the stored value reference.
     */
    protected final HashMap<String, ForgeConfigSpec.ConfigValue<?>> map = new LinkedHashMap<>();
    public Config(ModConfig.Type type) {
        this.type = type;
        builder = new ForgeConfigSpec.Builder();
    }

    public ModConfig.Type getType() {
        return type;
    }

    public ForgeConfigSpec.Builder getBuilder() {
        return builder;
    }

    // config functions
    public Config startSection(String text) { builder.push(text); return this; }
    public Config endSection() { builder.pop(); return this; }
    public Config comment(String text) { builder.comment(" " + text); return this; }
    /**
     * Emits a comment of a single space, which shows as a blank comment line.
     */
    public Config newLine() { comment(""); return this; }
    public <V> Config add(String name, V value) { map.put(name, builder.define(name, value)); return this; }
    @SafeVarargs public final <V> Config add(String name, V... values) {
        // With no values the entry is the string "[]"; otherwise the values' toString forms are
        // joined by commas, so add("ids", 1, 2, 3) defines "[1,2,3]".
        if(values.length==0) return add(name, "[]");
        StringBuilder stringBuilder = new StringBuilder("[");
        stringBuilder.append(values[0]);
        for(int i=1; i<values.length; i++) {
            stringBuilder.append(",").append(values[i]);
        }
        return add(name, stringBuilder.append("]").toString());
    }
    public <V> Config add(String name, List<V> values) { return add(name, values.toArray(new Object[]{})); }
    /**
     * Flattens {a=1, b=2} to "{a->1,b->2}" in the map's iteration order. Keys and values must not
     * contain "," or "->", because getMap splits on those.
     */
    public <K, V> Config add(String name, Map<K, V> map) {
        int size = map.size();
        if(size==0) return add(name, "{}");
        StringBuilder stringBuilder = new StringBuilder("{");
        List<String> entries = map.entrySet().stream().map(entry -> entry.getKey()+"->"+entry.getValue()).collect(Collectors.toList());
        stringBuilder.append(entries.get(0));
        for(int i=1; i<size; i++) {
            stringBuilder.append(",").append(entries.get(i));
        }
        return add(name, stringBuilder.append("}").toString());
    }
    public <V> Optional<V> get(String name, Class<V> clazz) {
        // The name must have been added first, since map.get returns null for an unknown key. The
        // result is empty when the stored value is null or not of clazz: an entry defined with an
        // Integer but read with getLong gives empty, so getLong returns 0.
        Object value = map.get(name).get();
        return value!=null && clazz.isAssignableFrom(value.getClass()) ? Optional.of(clazz.cast(value)) : Optional.empty();
    }
    /**
     * Each typed getter falls back to false, zero, a space or the empty string when get finds no
     * value of that type.
     */
    public boolean getBoolean(String name) { return get(name, Boolean.class).orElse(false); }
    public short getShort(String name) { return get(name, Short.class).orElse((short) 0); }
    public int getInt(String name) { return get(name, Integer.class).orElse(0); }
    public long getLong(String name) { return get(name, Long.class).orElse(0L); }
    public float getFloat(String name) { return get(name, Float.class).orElse(0F); }
    public double getDouble(String name) { return get(name, Double.class).orElse(0D); }
    public char getChar(String name) { return get(name, Character.class).orElse(' '); }
    public String getString(String name) { return get(name, String.class).orElse(""); }
    protected String formatCollection(String collection) {
        // Drops the first and last characters (the brackets), removes every space and lowercases
        // the rest, so "[Foo, Bar]" becomes "foo,bar" and decoders never see capitals or spaces.
        String noBrackets = collection.substring(1, collection.length()-1);
        String noSpaces = noBrackets.replace(" ", "");
        String lowerCase = noSpaces.toLowerCase();
        return lowerCase;
    }
    public <V> List<V> getList(String name, Function<String, V> decoder) {
        String listAsString = formatCollection(getString(name));
        List<String> valuesAsStrings = Arrays.asList(listAsString.split(","));
        return valuesAsStrings.stream().map(decoder::apply).collect(Collectors.toList());
    }
    public <V> V[] getArray(String name, Function<String, V> decoder, IntFunction<V[]> generator) {
        // The zero-length array from generator only fixes the element type; toArray allocates an
        // array of the right size.
        return getList(name, decoder).toArray(generator.apply(0));
    }
    public <K, V> Map<K, V> getMap(String name, BiFunction<String, String, Pair<K, V>> decoder) {
        String mapAsString = formatCollection(getString(name));
        List<String> entriesAsStrings = Arrays.asList(mapAsString.split(","));
        // Empty entries are filtered out, so "{}" gives an empty map. For "{a->1,b->2}" each entry
        // is split on "->" into key and value, giving a:1 and b:2 in that order; a repeated key
        // keeps its last value.
        List<Pair<K, V>> pairs = entriesAsStrings.stream().filter(entry -> !entry.isEmpty()).map(entry -> {
            String[] pair = entry.split("->");
            return decoder.apply(pair[0], pair[1]);
        }).collect(Collectors.toList());
        Map<K, V> map = new LinkedHashMap<>();
        pairs.forEach(pair -> map.put(pair.getFirst(), pair.getSecond()));
        return map;
    }

    // built spec
    public ForgeConfigSpec build() {
        // Each call builds a fresh spec and replaces builtConfig.
        builtConfig = builder.build();
        return builtConfig;
    }

    // built and loaded?
    public boolean isLoaded() { return builtConfig!=null && builtConfig.isLoaded(); }

    // variants
    public static class Client extends Config {
        /**
         * Client, Server and Common only fix the ModConfig.Type passed to the base constructor.
         */
        public Client() { super(ModConfig.Type.CLIENT); }
    }
    public static class Server extends Config {
        public Server() { super(ModConfig.Type.SERVER); }
    }
    public static class Common extends Config {
        public Common() { super(ModConfig.Type.COMMON); }
    }

}
