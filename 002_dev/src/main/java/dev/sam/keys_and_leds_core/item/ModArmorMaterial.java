/*
 * Defines two armor materials with fixed stats, each reporting durability, protection,
 * enchantability, equip sound, toughness, knockback resistance and repair item. Durability is the
 * per-slot base multiplied by the material's factor. The repair ingredient is looked up by name in
 * the mod's item table only when first asked for.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.common.util.Lazy;

/**
 * Armor materials of the mod.
 * <br><br>
 * Hazmat is a light rubber suit (a full set keeps radiation off, see Radiation); lead is a heavy
 * set that lowers radiation damage.
 *
 * @see net.minecraft.item.ArmorMaterial ArmorMaterial
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public enum ModArmorMaterial implements IArmorMaterial {
    /**
     * Factor 8 gives durability 104, 120, 128 and 88 for feet, legs, chest and head.
     */
    HAZMAT("hazmat", 8, new int[]{1, 2, 3, 1}, 12, SoundEvents.field_187728_s, 0.0F, 0.0F,
            () -> Ingredient.func_199804_a((IItemProvider) KeysAndLedsCore.ITEMS.get("rubber_sheet"))),
    /**
     * Factor 20 gives 260, 300, 320 and 220; it protects more and adds toughness and knockback
     * resistance.
     */
    LEAD("lead", 20, new int[]{2, 5, 6, 2}, 8, SoundEvents.field_187725_r, 0.5F, 0.1F,
            () -> Ingredient.func_199804_a((IItemProvider) KeysAndLedsCore.ITEMS.get("lead_ingot")));

    /**
     * Base durability per slot (feet, legs, chest, head), multiplied by the material's factor.
     */
    private static final int[] MAX_DAMAGE_ARRAY = new int[]{13, 15, 16, 11};

    private final String name;
    private final int maxDamageFactor;
    private final int[] damageReductionAmounts;
    private final int enchantability;
    private final SoundEvent soundEvent;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * The items are registered after this enum loads, so the ingredient is built on first use.
     */
    private final Lazy<Ingredient> repairMaterial;

    ModArmorMaterial(String name, int maxDamageFactor, int[] damageReductionAmounts, int enchantability,
                     SoundEvent soundEvent, float toughness, float knockbackResistance,
                     Supplier<Ingredient> repairMaterial) {
        // Prefixes the mod id, giving "<mod id>:hazmat" for the first constant.
        this.name = KeysAndLedsCore.MOD_ID + ":" + name;
        this.maxDamageFactor = maxDamageFactor;
        // The array is stored as passed, so the constant holds the array from its declaration.
        this.damageReductionAmounts = damageReductionAmounts;
        this.enchantability = enchantability;
        this.soundEvent = soundEvent;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // The supplier runs once on the first get, and that ingredient is reused after.
        this.repairMaterial = Lazy.of(repairMaterial);
    }

    @Override
    public int func_200896_a(EquipmentSlotType slot) {
        // The slot's index picks the base from MAX_DAMAGE_ARRAY, and multiplying by the factor
        // gives the durability.
        return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * this.maxDamageFactor;
    }

    @Override
    public int func_200902_b(EquipmentSlotType slot) {
        // Uses the same slot index into this material's four protection values.
        return this.damageReductionAmounts[slot.func_188454_b()];
    }

    @Override
    public int func_200900_a() {
        return this.enchantability;
    }

    @Override
    public SoundEvent func_200899_b() {
        return this.soundEvent;
    }

    @Override
    public Ingredient func_200898_c() {
        return this.repairMaterial.get();
    }

    @Override
    public String func_200897_d() {
        return this.name;
    }

    @Override
    public float func_200901_e() {
        return this.toughness;
    }

    @Override
    public float func_230304_f_() {
        return this.knockbackResistance;
    }
}
