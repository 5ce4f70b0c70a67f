// Stand-in for Minecraft 1.16.5 (not the real code): the recipes of data/<ns>/recipes/*.json on the classpath, read on
// first use with the serializer named by each file's "type" (files of unregistered types are skipped).
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.tags.ClasspathData;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

public class RecipeManager {
    private Map<IRecipeType<?>, List<IRecipe<?>>> recipes;

    private synchronized Map<IRecipeType<?>, List<IRecipe<?>>> recipes() {
        if (recipes != null) return recipes;
        recipes = new LinkedHashMap<>();
        ClasspathData.read("recipes").forEach((id, files) -> {
            JsonObject json = files.get(files.size() - 1);
            IRecipeSerializer<?> serializer = json.has("type") ? Registry.field_218368_I.func_82594_a(new ResourceLocation(json.get("type").getAsString())) : null;
            if (serializer == null) return;
            try {
                IRecipe<?> recipe = serializer.func_199425_a_(id, json);
                recipes.computeIfAbsent(recipe.func_222127_g(), type -> new ArrayList<>()).add(recipe);
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <T extends IRecipe<?>> List<T> func_241447_a_(IRecipeType<T> type) {
        return new ArrayList<>((List<T>) (List<?>) recipes().getOrDefault(type, new ArrayList<>()));
    }

    /** The first recipe of the type that matches the inventory. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends IRecipe<?>> Optional<T> func_215371_a(IRecipeType<T> type, IInventory inventory, World world) {
        return func_241447_a_(type).stream().filter(recipe -> ((IRecipe) recipe).func_77569_a(inventory, world)).findFirst();
    }
}
