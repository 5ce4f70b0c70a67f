/*
 * Declares three static item groups, each an anonymous ItemGroup subclass built from its string
 * id, whose overridden method builds a new ItemStack from an item looked up by name in
 * KeysAndLedsCore.ITEMS. The lookup runs each time that method is called, not when the field is
 * set up, so the named items only have to be in ITEMS by the time the method runs.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModItemGroup {
    public static final ItemGroup MOD_KEY_LED_MATERIAL =
            new ItemGroup("mod_key_led_material") {
                @SuppressWarnings("deprecation")
                @Override
                public @NotNull ItemStack func_78016_d() {
                    // The name must match a key stored in ITEMS; "aluminum_spool" is one of the
                    // names put in ModItems.create.
                    return new ItemStack(KeysAndLedsCore.ITEMS.get("aluminum_spool"));
                }
            };

    public static final ItemGroup MOD_KEY_LED_EQUIPMENT =
            new ItemGroup("mod_key_led_equipment") {
                @SuppressWarnings("deprecation")
                @Override
                public @NotNull ItemStack func_78016_d() {
                    // Same pattern as above; "screwdriver" is also put in ModItems.create, as a
                    // DyeableScrewdriverItem.
                    return new ItemStack(KeysAndLedsCore.ITEMS.get("screwdriver"));
                }
            };

    public static final ItemGroup MOD_KEY_LED_ELECTRICAL =
            new ItemGroup("mod_key_led_electrical") {
                @SuppressWarnings("deprecation")
                @Override
                public @NotNull ItemStack func_78016_d() {
                    return new ItemStack(KeysAndLedsCore.ITEMS.get("smart_redstone_torch"));
                }
            };

}
