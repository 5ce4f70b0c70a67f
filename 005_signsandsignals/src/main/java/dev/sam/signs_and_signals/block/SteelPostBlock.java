/*
 * Plain steel post block that adds nothing to GenericSteelPostBlock.
 */
package dev.sam.signs_and_signals.block;

import net.minecraft.block.AbstractBlock;

public class SteelPostBlock extends GenericSteelPostBlock
{
    public SteelPostBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
