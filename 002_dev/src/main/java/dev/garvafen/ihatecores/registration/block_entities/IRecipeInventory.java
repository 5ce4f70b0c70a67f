package dev.garvafen.ihatecores.registration.block_entities;

import dev.garvafen.ihatecores.registration.containers.IRecipeContainer;
import dev.garvafen.ihatecores.registration.recipes.CraftingResult;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

/**
 * An inventory that looks up and crafts recipes of type R, while C is the container holding the
 * recipe logic.
 */
public interface IRecipeInventory<C extends Container & IRecipeContainer<R, ?>, R extends IRecipe<?>> extends IInventory {
    /**
     * Gets the {@link ResourceLocation} of the {@link IRecipeType} of this object.
     * If this object doesn't have any type attached, leave this method as-is and return null.
     *
     * @return A registered {@link ResourceLocation} to a {@link IRecipeType}
     */

    @Nullable
    default ResourceLocation getRecipeTypeId() {
        return null;
    }

    /**
     * Gets the {@link IRecipeType} of this object, looked up from {@link #getRecipeTypeId()}.
     *
     * @return A registered {@link IRecipeType}, or null if there is no type id
     */

    @Nullable
    default IRecipeType<R> getRecipeType() {
        ResourceLocation name = getRecipeTypeId();
        if(name == null) return null;
        // This cast is unchecked. If the registered type does not produce R recipes, the mismatch
        // only shows up later as a ClassCastException.
        return (IRecipeType<R>) Registry.field_218367_H.func_82594_a(name);
    }

    /**
     * Gets the corresponding {@link IRecipe} in a {@link World}, based on the saved {@link #getRecipeType() type}.
     *
     * @param world The {@link World} to check for this recipe
     * @return The {@link IRecipe recipe} that was found
     */

    default <I extends IInventory, S extends IRecipe<I>> Optional<R> getRecipe(World world) {
        // This inventory itself is passed to the recipe manager as the crafting input.
        return (Optional<R>) (Optional<?>) world.func_199532_z().func_215371_a((IRecipeType<S>) (IRecipeType<?>) getRecipeType(), (I) this, world);
    }

    /**
     * Checks if this object's recipe type matches the given recipe.
     *
     * @param recipe An {@link IRecipe}
     * @return True if this object can craft the given recipe based on the saved type
     */

    boolean matchesRecipe(R recipe);

    /**
     * Checks if this object matches the recipe found in the given world.
     *
     * @param world The {@link World} to check for this recipe
     * @return True if a matching recipe was found in the world
     */

    default boolean matchesRecipeInWorld(World world) {
        Optional<R> recipe = getRecipe(world);
        // An empty lookup gives false. A recipe that is found must also pass matchesRecipe for
        // this to be true.
        return recipe.filter(this::matchesRecipe).isPresent();
    }

    /**
     * Creates the resulting {@link ItemStack} of the given recipe in this object.
     *
     * @param recipe The recipe to be assembled
     * @return The {@link ItemStack} that was the result of this recipe
     */

    ItemStack assembleRecipe(R recipe);

    /**
     * Executes the recipe and changes the inventory slots accordingly.
     *
     * @return The {@link CraftingResult} of the crafting
     */

    CraftingResult craftRecipe();
}
