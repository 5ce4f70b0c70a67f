// Stand-in for Minecraft 1.16.5 (not the real code): an inventory that reports its items to the recipe book.
package net.minecraft.inventory;

import net.minecraft.item.crafting.RecipeItemHelper;

public interface IRecipeHelperPopulator {
    void func_194018_a(RecipeItemHelper helper);
}
