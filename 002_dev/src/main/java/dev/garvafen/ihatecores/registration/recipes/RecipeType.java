/*
 * Gives each registered recipe type an identity that carries its resource id, created through
 * RecipeMap.putCustom. No equals is defined, so two instances with the same id are distinct
 * objects, and toString returns the id's text.
 */
package dev.garvafen.ihatecores.registration.recipes;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;

public class RecipeType<R extends IRecipe<?>> implements IRecipeType<R> {

    public static <R extends IRecipe<?>> RecipeType<R> of(ResourceLocation id) {
        return new RecipeType<>(id);
    }

    protected final ResourceLocation id;

    protected RecipeType(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
