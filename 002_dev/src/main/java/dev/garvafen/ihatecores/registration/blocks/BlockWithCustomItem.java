/*
 * Lets a block carry its own BlockItem, which BlockMap picks up when no item properties are given.
 */
package dev.garvafen.ihatecores.registration.blocks;

import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;

public interface BlockWithCustomItem {
    static Optional<BlockItem> tryGetBlockItem(Block block) {
        return block instanceof BlockWithCustomItem
                ? Optional.of(((BlockWithCustomItem) block).getItem())
                : Optional.empty();
    }

    BlockItem getItem();
}
