/*
 * Registers the mod's plain items into the supplied item map, each placed in the mod's creative
 * tab.
 */
package dev.sam.industrial_decor.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModItems {

	public static void create(ItemMap items) {

		// A supplier gives each item its own new properties object instead of one shared instance.
		Supplier<Item.Properties> baseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_INDUSTRIAL_DECOR);
		
		// Stored under the key "fluorescent_bulb".
		items.put("fluorescent_bulb", new Item(baseItem.get()));
	}
}
