/*
 * Makes a block item that reports the same fixed fuel value of 300 for every stack and recipe
 * type.
 */
package dev.sam.signs_and_signals.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;

import org.jetbrains.annotations.Nullable;

public class BurnableSignPostItem extends BlockItem {
    public BurnableSignPostItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * Furnaces count fuel in ticks and smelt one item per 200, so 300 smelts one and a half items.
     */
    public int getBurnTime(ItemStack itemStack, @Nullable IRecipeType<?> recipeType) {
        return 300;
    }
}
