package dev.sam.keys_and_leds_core.block.interfaces;

import net.minecraft.item.ItemUseContext;

/** Used for blocks which can be locked exclusively */
public interface IExclusiveLockable {
	/**
	 * Separate from ILockable, so a block can opt into either kind.
	 */
	void lock(ItemUseContext context);
}
