/*
 * Adapts the deprecated IRecipeSerializer methods to three abstract methods with plain names, so
 * subclasses such as Recipe.Serializer implement only recipeFromJson, recipeFromNetwork and
 * recipeToNetwork. Each adapter forwards its arguments unchanged.
 */
package dev.garvafen.ihatecores.registration.recipes;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class RecipeSerializer<R extends IRecipe<? extends IInventory>> extends ForgeRegistryEntry<IRecipeSerializer<?>>
        implements IRecipeSerializer<R> {
    @Deprecated
    @Nonnull
    public R func_199425_a_(@Nullable ResourceLocation id, @Nullable JsonObject json) {
        // The parameters are annotated nullable but must not be null. The asserts check this only
        // when assertions are enabled; otherwise a null passes straight to the abstract method.
        assert id != null && json != null;
        return recipeFromJson(id, json);
    }

    @Deprecated
    public R func_199426_a_(@Nullable ResourceLocation id, @Nullable PacketBuffer buffer) {
        assert id != null && buffer != null;
        return recipeFromNetwork(id, buffer);
    }

    @Deprecated
    public void func_199427_a_(@Nullable PacketBuffer buffer, @Nullable R recipe) {
        assert buffer != null && recipe != null;
        recipeToNetwork(buffer, recipe);
    }

    public abstract R recipeFromJson(ResourceLocation id, JsonObject json);

    public abstract R recipeFromNetwork(ResourceLocation id, PacketBuffer buffer);

    public abstract void recipeToNetwork(PacketBuffer buffer, R recipe);
}
