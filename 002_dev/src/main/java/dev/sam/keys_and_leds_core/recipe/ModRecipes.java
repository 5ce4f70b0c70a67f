/*
 * Registers the tool-dye special recipe serializer under crafting_special_tooldye and
 * AlloyFurnaceRecipe's constructor under alloy_furnace.
 */
package dev.sam.keys_and_leds_core.recipe;

import dev.garvafen.ihatecores.registration.recipes.RecipeMap;

import net.minecraft.item.crafting.SpecialRecipeSerializer;

public class ModRecipes {
    public static void create(RecipeMap recipes) {
        recipes.put("crafting_special_tooldye", new SpecialRecipeSerializer<>(ToolDyeRecipe::new));
        recipes.put("alloy_furnace", AlloyFurnaceRecipe::new);
    }
}
