package dev.garvafen.ihatecores.registration.recipes;

import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompoundNBT;

public interface INbtRecipe<I extends IInventory> extends IRecipe<I>
{
	public static <I extends IInventory> Optional<INbtRecipe<I>> tryGet(IRecipe<I> recipe)
	{
		if (!(recipe instanceof INbtRecipe)) return Optional.empty();
		return Optional.of((INbtRecipe<I>) recipe);
	}
	
	public CompoundNBT getData();
}
