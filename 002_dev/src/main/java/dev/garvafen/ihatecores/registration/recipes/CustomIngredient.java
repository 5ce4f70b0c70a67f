/*
 * Ingredient whose item list comes from a tag, but whose matching and crafting are handed entirely
 * to IngredientData, which also checks count and durability.
 */
package dev.garvafen.ihatecores.registration.recipes;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ITag;

public class CustomIngredient extends Ingredient
{
	protected final IngredientData data;
	
	public CustomIngredient(ITag<Item> items, IngredientData data)
	{
		super(Stream.of(new TagList(items)));
		this.data = data;
	}
	
	@Override
	public boolean test(@Nullable ItemStack ingredient)
	{
		// A null stack never matches; otherwise the tag alone does not decide.
		if (ingredient == null) return false;
		return data.test(ingredient);
	}
	
	public CraftingResult.RemainderInfo craft(ItemStack ingredient)
	{
		return data.craft(ingredient);
	}
}
