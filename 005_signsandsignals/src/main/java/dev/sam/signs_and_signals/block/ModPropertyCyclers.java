/*
 * Rebuilds the stored cycler for BlockStateProperties.field_208157_J with a blacklist of the two
 * switch stand blocks, then puts it back into the map.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.sam.keys_and_leds_core.block.interfaces.IPropertyCycler;
import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.state.properties.BlockStateProperties;

public class ModPropertyCyclers {
	/**
	 * The blocks are given as suppliers, so the SignsAndSignals.BLOCKS lookup runs when they are
	 * called, not when create runs. The keys must match those used in ModBlocks.
	 */
	public static void create(PropertyCyclerMap cyclers) {
		// Replace the existing cycler with one that skips the switch stands
		cyclers.put(IPropertyCycler.Builder
			.of(cyclers.get(BlockStateProperties.field_208157_J))
			.blacklistedBlocks(
				() -> SignsAndSignals.BLOCKS.get("51a_switch_stand"),
				() -> SignsAndSignals.BLOCKS.get("51a_switch_stand_derail")
			));
	}
}
