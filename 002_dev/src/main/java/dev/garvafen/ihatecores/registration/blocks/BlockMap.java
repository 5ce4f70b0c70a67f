/*
 * Registers blocks and, through the ItemMap given at construction, their matching block items,
 * with an optional color provider passed along to the item registration. Every overload ends in
 * the four-argument put, which decides whether an item is stored before the block itself goes into
 * the parent map.
 */
package dev.garvafen.ihatecores.registration.blocks;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.items.ItemMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;

public class BlockMap extends ForgeRegistryMap<Block> {
    private final ItemMap items;

    public BlockMap(ItemMap items) {
        super(Block.class);
        this.items = items;
    }

    public Block put(String id, Block block, @Nullable BlockItem item, @Nullable IBlockColorWrapper color) {
        // The item is skipped when it is null or when isInsertable rejects the id, but the block
        // is still registered below.
        if (item != null && isInsertable(id))
            items.put(id, item, color);
        return super.put(id, block);
    }

    @Override
    public Block put(String id, Block block) {
        // When the block has neither a custom item nor a dynamic color, both stay null and only
        // the block is stored.
        BlockItem item = BlockWithCustomItem.tryGetBlockItem(block).orElse(null);
        IBlockColorWrapper color = IDynamicColorBlock.tryGetColor(block).orElse(null);
        return put(id, block, item, color);
    }

    public Block put(String id, Block block, Item.Properties itemProperties) {
        IBlockColorWrapper color = IDynamicColorBlock.tryGetColor(block).orElse(null);
        return put(id, block, new BlockItem(block, itemProperties), color);
    }

    public Block put(String id, Block block, IBlockColorWrapper color) {
        BlockItem item = BlockWithCustomItem.tryGetBlockItem(block).orElse(null);
        return put(id, block, item, color);
    }

    public Block put(String id, Block block, Item.Properties itemProperties, IBlockColorWrapper color) {
        return put(id, block, new BlockItem(block, itemProperties), color);
    }
}
