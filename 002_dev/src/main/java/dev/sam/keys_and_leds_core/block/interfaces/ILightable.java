package dev.sam.keys_and_leds_core.block.interfaces;

import net.minecraft.item.ItemUseContext;

/** Used for blocks which can be lit/unlit */
public interface ILightable {
	/**
	 * One method covers both lighting and unlighting; the block decides which applies.
	 */
	void light(ItemUseContext context);
}
