// Stand-in for Minecraft 1.16.5 (not the real code): a wood type (names sign textures).
package net.minecraft.block;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class WoodType {
    private static final Set<WoodType> VALUES = new LinkedHashSet<>();
    private final String name;

    protected WoodType(String name) { this.name = name; }

    public static WoodType create(String name) { return new WoodType(name); }

    /** Registers the wood type (the game then knows its signs). */
    public static WoodType func_227047_a_(WoodType type) {
        VALUES.add(type);
        return type;
    }

    public static Stream<WoodType> func_227046_a_() { return VALUES.stream(); }

    public String func_227048_b_() { return name; }
}
