package dev.sam.keys_and_leds_core.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;

/**
 * Exposed uranium ore, what uranium ore turns into once touched.
 * <br><br>
 * Holds the same uranium block entity as a block of uranium, which gives radiation around it in a
 * smaller range for this block.
 *
 * @see UraniumOreBlock UraniumOreBlock
 * @see dev.sam.keys_and_leds_core.block_entities.UraniumBlockEntity UraniumBlockEntity
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ExposedUraniumOreBlock extends UraniumBlock {

    public ExposedUraniumOreBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

}
