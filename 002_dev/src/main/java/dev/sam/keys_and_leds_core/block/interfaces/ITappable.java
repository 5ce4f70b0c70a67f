package dev.sam.keys_and_leds_core.block.interfaces;

import net.minecraft.item.ItemUseContext;

/** Used for blocks which are tappable */
public interface ITappable {
	void tap(ItemUseContext context);
}
