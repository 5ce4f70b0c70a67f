/*
 * Holds the setup for block items: create builds a supplier of fresh item properties that place
 * each item in the mod's creative tab.
 */
package dev.sam.industrial_decor.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBlockItems {
	
	public static void create(ItemMap items) {
		
		Supplier<Item.Properties> baseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_INDUSTRIAL_DECOR);
	}

}
