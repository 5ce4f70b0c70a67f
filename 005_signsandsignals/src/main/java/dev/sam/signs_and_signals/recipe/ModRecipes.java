/*
 * Registers the sign workbench recipe type under the key sign_workbench with its constructor.
 */
package dev.sam.signs_and_signals.recipe;

import dev.garvafen.ihatecores.registration.recipes.RecipeMap;

public class ModRecipes {

    public static void create(RecipeMap recipes) {
        recipes.put("sign_workbench", SignWorkbenchRecipe::new);
    }

}
