/*
 * A BlockItem that maps a second block, otherBlock, to an item in the Block-to-Item map, besides
 * the block given to the super constructor. The add override lets the parent register its own
 * block first and then puts otherBlock with the same item. removeFromBlockToItemMap undoes both
 * steps, so the two overrides must be kept paired.
 */
package dev.sam.keys_and_leds_core.item;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class MultipleBlocksItem extends BlockItem {

    protected final Block otherBlock;

    public MultipleBlocksItem(Properties properties, Block block, Block otherBlock) {
        super(block, properties);
        this.otherBlock = otherBlock;
    }

    @Override
    public void func_195946_a(Map<Block, Item> item, Item otherItem) {
        super.func_195946_a(item, otherItem);
        // otherBlock maps to the item passed in, so a lookup of either block gives the same item;
        // any earlier entry for otherBlock is replaced.
        item.put(this.otherBlock, otherItem);
    }

    @Override
    public void removeFromBlockToItemMap(Map<Block, Item> blockToItemMap, Item itemIn) {
        super.removeFromBlockToItemMap(blockToItemMap, itemIn);
        // Drops otherBlock's entry whatever item it currently maps to.
        blockToItemMap.remove(this.otherBlock);
    }

}
