// Stand-in for Minecraft 1.16.5 (not the real code): a kind of recipe (registered in Registry.field_218367_H).
package net.minecraft.item.crafting;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public interface IRecipeType<T extends IRecipe<?>> {
    IRecipeType<ICraftingRecipe> field_222149_a = func_222147_a("crafting");

    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String name) {
        return Registry.func_218322_a(Registry.field_218367_H, new ResourceLocation(name), new IRecipeType<T>() {
            @Override
            public String toString() { return name; }
        });
    }
}
