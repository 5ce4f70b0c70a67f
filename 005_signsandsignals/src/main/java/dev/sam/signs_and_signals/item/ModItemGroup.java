/*
 * Defines the road and railroad creative tabs. Each tab builds its icon from a named entry in the
 * mod's item map, so that item must be registered before the icon is requested.
 */
package dev.sam.signs_and_signals.item;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModItemGroup {
    public static final ItemGroup MOD_SIGNS_AND_SIGNALS_ROAD = new ItemGroup("mod_signs_and_signals_road") {
        // The icon is looked up each time it is built, not when the tab is constructed.
        public @NotNull ItemStack func_78016_d() {
            return new ItemStack(SignsAndSignals.ITEMS.get("us_stop_sign"));
        }
    };

    public static final ItemGroup MOD_SIGNS_AND_SIGNALS_RAILROAD = new ItemGroup("mod_signs_and_signals_railroad") {
        public @NotNull ItemStack func_78016_d() {
            return new ItemStack(SignsAndSignals.ITEMS.get("us_crossbucks"));
        }
    };
}
