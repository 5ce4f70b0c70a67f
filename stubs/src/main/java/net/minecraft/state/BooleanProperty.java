// Stand-in for Minecraft 1.16.5 (not the real code): a true/false property.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Properties here are equal only when identical; vanilla compares name, type and values.
 */
public class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected BooleanProperty(String name) { super(name, Boolean.class); }

    public static BooleanProperty func_177716_a(String name) { return new BooleanProperty(name); }

    @Override
    public Collection<Boolean> func_177700_c() { return VALUES; }

    @Override
    public String func_177702_a(Boolean value) { return value.toString(); }

    @Override
    public Optional<Boolean> func_185929_b(String value) {
        return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.parseBoolean(value)) : Optional.empty();
    }
}
