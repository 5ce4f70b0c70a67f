/*
 * Makes a post burnable and gives it its own item. The fire values are constants, the same for
 * every state, position and face. getItem builds a BurnablePostItem from the item properties kept
 * at construction.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.blocks.BlockWithCustomItem;
import dev.sam.signs_and_signals.item.BurnablePostItem;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Wooden post that catches fire and burns like planks. Its item is furnace fuel.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BurnablePostBlock extends PostBlock implements BlockWithCustomItem {
    /**
     * Kept only so that getItem can build the item.
     */
    private final Item.Properties itemProperties;

    public BurnablePostBlock(String signPostName, AbstractBlock.Properties properties, Item.Properties itemProperties) {
        super(signPostName, properties);
        this.itemProperties = itemProperties;
    }

    @Override
    public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        // Returns 20 whatever the state, position or face.
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        // Returns 5 whatever the state, position or face.
        return 5;
    }

    @Override
    public BlockItem getItem() {
        // Each call builds a new BurnablePostItem from the same properties. Per the class comment,
        // the item is what answers as furnace fuel.
        return new BurnablePostItem(this, itemProperties);
    }
}
