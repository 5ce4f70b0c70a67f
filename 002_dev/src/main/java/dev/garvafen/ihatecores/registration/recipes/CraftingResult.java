/*
 * Outcome of a craft: a success flag plus the leftover stacks. Each RemainderInfo pairs a stack
 * going back to the crafting inventory with one handed to the player, and either may be null.
 */
package dev.garvafen.ihatecores.registration.recipes;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class CraftingResult
{
	public static CraftingResult success(List<RemainderInfo> remainders)
	{
		return new CraftingResult(true, remainders);
	}
	
	public static CraftingResult failure()
	{
		// Failure stores null remainders, so getRemainders gives an empty Optional; success(null)
		// does the same.
		return new CraftingResult(false, null);
	}
	
	protected final boolean success;
	protected final List<RemainderInfo> remainders;
	
	protected CraftingResult(boolean success, List<RemainderInfo> remainders)
	{
		this.success = success;
		this.remainders = remainders;
	}
	
	public boolean isSuccess()
	{
		return success;
	}
	
	public Optional<List<RemainderInfo>> getRemainders()
	{
		return Optional.ofNullable(remainders);
	}
	
	public static class RemainderInfo
	{
		protected final ItemStack inventoryRemainder;
		protected final ItemStack playerRemainder;
		
		/**
		 * Null on either side means nothing goes there, and the getter then returns an empty
		 * Optional.
		 */
		public RemainderInfo(@Nullable ItemStack inventoryRemainder, @Nullable ItemStack playerRemainder)
		{
			this.inventoryRemainder = inventoryRemainder;
			this.playerRemainder = playerRemainder;
		}
		
		public Optional<ItemStack> getInventoryRemainder()
		{
			return Optional.ofNullable(inventoryRemainder);
		}
		
		public Optional<ItemStack> getPlayerRemainder()
		{
			return Optional.ofNullable(playerRemainder);
		}
	}
}
