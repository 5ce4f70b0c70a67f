// Stand-in for Minecraft 1.16.5 (not the real code): a wood type (names sign textures).
package net.minecraft.block;

public class WoodType {
    private final String name;

    protected WoodType(String name) { this.name = name; }

    public static WoodType create(String name) { return new WoodType(name); }

    public static WoodType func_227047_a_(WoodType type) { return type; }

    public String func_227048_b_() { return name; }
}
