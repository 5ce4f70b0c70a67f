// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla items the mods name, registered as minecraft:<name>.
package net.minecraft.item;

import net.minecraft.util.registry.Registry;

public class Items {
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    public static final Item field_151032_g = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item field_185166_h = register("spectral_arrow", new SpectralArrowItem(new Item.Properties()));
    public static final Item field_151031_f = register("bow", new BowItem(new Item.Properties().func_200918_c(384)));
    public static final Item field_222114_py = register("crossbow", new CrossbowItem(new Item.Properties().func_200918_c(326)));
    public static final Item field_203184_eO = register("trident", new TridentItem(new Item.Properties().func_200918_c(250)));
    public static final Item field_151040_l = register("iron_sword", new SwordItem(ItemTier.IRON, new Item.Properties()));
    public static final Item field_190929_cY = register("totem_of_undying", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
    public static final Item field_196106_bC = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item field_151133_ar = register("bucket", new Item(new Item.Properties().func_200917_a(16)));
    public static final Item field_151131_as = register("water_bucket", new Item(new Item.Properties().func_200919_a(field_151133_ar).func_200917_a(1)));
    public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
    public static final Item field_196180_eI = register("debug_stick", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151033_d = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().func_200918_c(64)));
    public static final Item field_151069_bo = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item field_185155_bH = register("splash_potion", new Item(new Item.Properties().func_200917_a(1)));

    public static final Item field_191525_da = register("iron_nugget", new Item(new Item.Properties()));

    /**
     * The shield only stacks to one here and has no durability, unlike Minecraft, where a shield
     * is damageable.
     */
    public static final Item field_185159_cQ = register("shield", new ShieldItem(new Item.Properties().func_200917_a(1)));
    public static final Item field_196195_ek = register("white_banner", new BannerItem(new Item.Properties().func_200917_a(16)));
    /**
     * These four diamond armor pieces are plain items that stack to one in this stub. In Minecraft
     * they are armor items whose durability comes from the diamond armor material.
     */
    public static final Item field_151161_ac = register("diamond_helmet", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151163_ad = register("diamond_chestplate", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151173_ae = register("diamond_leggings", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151175_af = register("diamond_boots", new Item(new Item.Properties().func_200917_a(1)));

    static {
        // The 16 dyes, minecraft:<color>_dye.
        for (DyeColor color : DyeColor.values()) register(color.func_176610_l() + "_dye", new DyeItem(color, new Item.Properties()));
    }

    private static Item register(String name, Item item) { return Registry.func_218325_a(Registry.field_212630_s, name, item); }
}
