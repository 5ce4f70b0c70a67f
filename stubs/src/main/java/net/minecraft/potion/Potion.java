// Stand-in for Minecraft 1.16.5 (not the real code): a kind of potion, known by its name.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Potion {
    private static final Map<ResourceLocation, Potion> BY_NAME = new HashMap<>();

    Potion(String name) { BY_NAME.put(new ResourceLocation(name), this); }

    /** The potion of that name, or the empty potion for an unknown one. */
    public static Potion func_185168_a(String name) {
        Potion empty = Potions.field_185229_a; // loads the vanilla potions into the map first
        return BY_NAME.getOrDefault(new ResourceLocation(name), empty);
    }
}
