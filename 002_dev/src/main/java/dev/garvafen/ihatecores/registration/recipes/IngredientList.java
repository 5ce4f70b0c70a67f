/*
 * Ingredient list that never throws on a bad index: outside the range, get returns a new empty
 * ingredient, and matchSize pads with a fallback or truncates.
 */
package dev.garvafen.ihatecores.registration.recipes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

import org.apache.commons.lang3.Validate;

public class IngredientList<I extends Ingredient> extends NonNullList<I>
{
	public IngredientList()
	{
		
	}
	
	public IngredientList(List<I> list, @Nullable I fallback)
	{
		super(list, fallback);
	}
	
	@Override
	@Nonnull
	public I get(int index)
	{
		if (0 <= index && index < size()) return super.get(index);
		else return (I) IngredientData.empty().toIngredient();
	}
	
	public IngredientList<I> resize(int size, IntFunction<I> valueFunction, I defaultValue)
	{
		// A null default throws NullPointerException.
		Validate.notNull(defaultValue);
		List<I> resized = new ArrayList<>();
		for (int i = 0; i < size; i++) resized.add(valueFunction.apply(i));
		return new IngredientList<>(resized, defaultValue);
	}
	
	public IngredientList<I> matchSize(int size, I fallback)
	{
		// For example, [a, b] matched to 4 gives [a, b, f, f]; matched to 1 it gives [a].
		return resize(size, i -> i < size() ? get(i) : fallback, fallback);
	}
}
