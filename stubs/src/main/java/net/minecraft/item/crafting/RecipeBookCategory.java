// Stand-in for Minecraft 1.16.5 (not the real code): a recipe book tab.
package net.minecraft.item.crafting;

public enum RecipeBookCategory {
    CRAFTING
}
