// Stand-in for Minecraft 1.16.5 (not the real code): counts the items an inventory holds, for the recipe book.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class RecipeItemHelper {
    private final Map<Item, Integer> counts = new HashMap<>();

    public void func_194112_a(ItemStack stack) {
        if (!stack.func_190926_b()) counts.merge(stack.func_77973_b(), stack.func_190916_E(), Integer::sum);
    }
}
