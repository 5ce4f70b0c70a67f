package dev.garvafen.ihatecores.registration.containers.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Decides which stacks of an inventory drop when its holder is removed.
 */
public interface IHasDrops {
	/**
	 * Every stack drops unless an implementor says otherwise.
	 */
	default boolean shouldDropItem(IInventory inventory, ItemStack stack, int index) {
		return true;
	}
	
	/**
	 * The non-empty stacks, in slot order, for which shouldDropItem holds.
	 */
	default NonNullList<ItemStack> getDrops(IInventory inventory) {
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (!stack.func_190926_b() && shouldDropItem(inventory, stack, i)) drops.add(stack);
		}
		return drops;
	}
}
