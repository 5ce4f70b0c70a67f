/*
 * Adds the plain railroad parts, signal cases, lights, switch-stand pieces and flags to the given
 * item map, all on the railroad tab. None of these items has its own behaviour. The only
 * difference between them is that the three flags stack to one.
 */
package dev.sam.signs_and_signals.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModItems {
    public static void create(ItemMap items) {
        // The supplier returns a new Properties on each call, so the flag entries' max-stack-size
        // setting changes only their own Properties and never leaks into the other items.
        Supplier<Item.Properties> railroadBaseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_SIGNS_AND_SIGNALS_RAILROAD);

        items.put("us_position_signal_case", new Item(railroadBaseItem.get()));
        items.put("us_position_signal_case_center_light", new Item(railroadBaseItem.get()));
        items.put("us_prr_dwarf_position_signal_r_case", new Item(railroadBaseItem.get()));
        items.put("us_prr_dwarf_position_signal_l_case", new Item(railroadBaseItem.get()));
        items.put("small_white_signal_light", new Item(railroadBaseItem.get()));
        items.put("small_yellow_signal_light", new Item(railroadBaseItem.get()));
        items.put("small_green_signal_light", new Item(railroadBaseItem.get()));
        items.put("small_red_signal_light", new Item(railroadBaseItem.get()));
        items.put("small_signal_light_cover", new Item(railroadBaseItem.get()));
        items.put("us_switch_stand_bow_handle", new Item(railroadBaseItem.get()));
        items.put("us_switch_stand_target", new Item(railroadBaseItem.get()));
        items.put("us_switch_stand_derail_target", new Item(railroadBaseItem.get()));
        items.put("51_switch_stand_gearbox", new Item(railroadBaseItem.get()));
        // Flags stack to a single item, while every other entry keeps the default stack size.
        items.put("yellow_flag_item", new Item(railroadBaseItem.get().func_200917_a(1)));
        items.put("green_flag_item", new Item(railroadBaseItem.get().func_200917_a(1)));
        items.put("red_flag_item", new Item(railroadBaseItem.get().func_200917_a(1)));
    }
}
