/*
 * Adds no behavior; everything comes from GenericUSPRRDwarfPositionSignalBlock, which receives the
 * properties unchanged.
 */
package dev.sam.signs_and_signals.block;

import net.minecraft.block.AbstractBlock;

public class USPRRDwarfPositionSignalRightBlock extends GenericUSPRRDwarfPositionSignalBlock {
	public USPRRDwarfPositionSignalRightBlock(AbstractBlock.Properties builder) {
		super(builder);
	}
}
