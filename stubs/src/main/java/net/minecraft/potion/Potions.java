// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla potions the mods name.
package net.minecraft.potion;

public class Potions {
    public static final Potion field_185229_a = new Potion("empty");
    public static final Potion field_185230_b = new Potion("water");
}
