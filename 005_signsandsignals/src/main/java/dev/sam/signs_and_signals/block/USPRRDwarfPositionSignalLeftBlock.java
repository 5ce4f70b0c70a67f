/*
 * Adds no behavior; the constructor only forwards its properties to
 * GenericUSPRRDwarfPositionSignalBlock.
 */
package dev.sam.signs_and_signals.block;

import net.minecraft.block.AbstractBlock;

public class USPRRDwarfPositionSignalLeftBlock extends GenericUSPRRDwarfPositionSignalBlock {
	public USPRRDwarfPositionSignalLeftBlock(AbstractBlock.Properties builder) {
		super(builder);
	}
}
