// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla items the mods name, registered as minecraft:<name>.
package net.minecraft.item;

import net.minecraft.util.registry.Registry;

public class Items {
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    public static final Item field_151133_ar = register("bucket", new Item(new Item.Properties().func_200917_a(16)));
    public static final Item field_151131_as = register("water_bucket", new Item(new Item.Properties().func_200919_a(field_151133_ar).func_200917_a(1)));
    public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
    public static final Item field_196180_eI = register("debug_stick", new Item(new Item.Properties().func_200917_a(1)));

    private static Item register(String name, Item item) { return Registry.func_218325_a(Registry.field_212630_s, name, item); }
}
