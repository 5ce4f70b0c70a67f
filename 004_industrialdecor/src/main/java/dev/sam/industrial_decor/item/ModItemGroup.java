/*
 * Defines the mod's creative tab, whose icon is an item taken by name from the mod's item map.
 */
package dev.sam.industrial_decor.item;

import dev.sam.industrial_decor.IndustrialDecor;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModItemGroup {
	public static final ItemGroup MOD_INDUSTRIAL_DECOR = new ItemGroup("mod_industrial_decor") {
		@NotNull
		@Override
		public ItemStack func_78016_d() {
			// The icon item is looked up on each call rather than when the class loads.
			return new ItemStack(IndustrialDecor.ITEMS.get("white_industrial_cage_light"));
		}
	};
}
