/*
 * Colour-light variant of the three-aspect signal without approach. It inherits all state,
 * placement and tick behaviour and differs only in the post block it names.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.item.Item;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class USColor3PositionSignalNoApproachBlock extends US3PositionSignalNoApproachBlock {


    public USColor3PositionSignalNoApproachBlock(AbstractBlock.Properties builder, Item.Properties properties) {
        super(builder, properties);
    }

    @Override
    protected Block getPostBlock() {
        // The registry key of the colour post; the rest of the signal's behaviour is unchanged.
        return SignsAndSignals.BLOCKS.get("steel_post_us_color_3_position_signal_no_approach");
    }
}
