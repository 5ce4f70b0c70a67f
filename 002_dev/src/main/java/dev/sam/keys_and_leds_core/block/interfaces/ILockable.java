/*
 * Declares one lock action that receives the item-use context.
 */
package dev.sam.keys_and_leds_core.block.interfaces;

import net.minecraft.item.ItemUseContext;

public interface ILockable {
	void lock(ItemUseContext context);
}
