// Stand-in for Minecraft 1.16.5 (not the real code): one combination of property values of an owner (block, fluid).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class StateHolder<O, S> {
    protected final O field_235892_c_;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> states;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.field_235892_c_ = owner;
        this.values = values;
    }

    public Collection<Property<?>> func_235904_r_() { return values.keySet(); }

    public <T extends Comparable<T>> boolean func_235901_b_(Property<T> property) { return values.containsKey(property); }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return property.func_177699_b().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_235892_c_);
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
        key.put(property, value);
        // This stub finds the state in states by the whole value map, so states must be filled
        // before any set call; Minecraft reads a per-property table instead, and returns this same
        // state at once when the value is the very object already held.
        S state = states.get(key);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_235892_c_ + ", it is not an allowed value");
        return state;
    }

    /** The next allowed value of the property, wrapping around. */
    public <T extends Comparable<T>> S func_235896_a_(Property<T> property) {
        List<T> all = new ArrayList<>(property.func_177700_c());
        return func_206870_a(property, all.get((all.indexOf(func_177229_b(property)) + 1) % all.size()));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        if (values.isEmpty()) return String.valueOf(field_235892_c_);
        return field_235892_c_ + values.entrySet().stream()
                .map(e -> e.getKey().func_177701_a() + "=" + ((Property) e.getKey()).func_177702_a((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
