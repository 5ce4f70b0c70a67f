/*
 * An Inventory built with zero slots that also carries the IFakeInventory marker.
 */
package dev.garvafen.ihatecores.registration.containers.inventory;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

/**
 * Used for fake inventories.
 */
public class FakeInventory extends Inventory implements IFakeInventory {
	public FakeInventory() { super(new ItemStack[0]); }
}
