package dev.sam.keys_and_leds_core.block.interfaces;

import net.minecraft.item.ItemUseContext;

/** Used for blocks which can be screwed in/out */
public interface IScrewable {
	void screw(ItemUseContext context);
}
