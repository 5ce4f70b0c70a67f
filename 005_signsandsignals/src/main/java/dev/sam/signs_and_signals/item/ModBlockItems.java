/*
 * Adds the two switch-stand block items to the given item map, each on the railroad tab. Both
 * blocks are fetched by name from the mod's block map, so those entries must already exist when
 * create runs.
 */
package dev.sam.signs_and_signals.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.garvafen.ihatecores.registration.items.JankBlockItem;
import dev.sam.signs_and_signals.SignsAndSignals;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBlockItems {
	public static void create(ItemMap items) {
		// Each call builds a fresh Properties, so the two items never share one instance.
		Supplier<Item.Properties> railroadBaseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_SIGNS_AND_SIGNALS_RAILROAD);

		items.put("51a_switch_stand", new JankBlockItem(SignsAndSignals.BLOCKS.get("51a_switch_stand"), railroadBaseItem.get()));
		items.put("51a_switch_stand_derail", new JankBlockItem(SignsAndSignals.BLOCKS.get("51a_switch_stand_derail"), railroadBaseItem.get()));
	}
}
