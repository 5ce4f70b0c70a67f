/*
 * Block entity for the sign workbench, built on a shared recipe block entity base. It supplies
 * only a translated title and a factory for its container. createMenu passes this entity and the
 * incoming packet buffer to the container, so the container works against this entity and whatever
 * extra data the buffer carries.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.garvafen.ihatecores.registration.block_entities.RecipeBlockEntity;
import dev.sam.signs_and_signals.inventory.container.SignWorkbenchContainer;
import dev.sam.signs_and_signals.recipe.SignWorkbenchRecipe;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SignWorkbenchBlockEntity extends RecipeBlockEntity<SignWorkbenchContainer, SignWorkbenchRecipe> {
    /**
     * The constructor is protected, so it is reached only from this package or from subclasses,
     * such as the factory reference in ModBlockEntities.
     */
    protected SignWorkbenchBlockEntity(TileEntityType<?> blockEntityType, ContainerType<?> containerType, IRecipeType<?> recipeType) {
        super(blockEntityType, containerType, recipeType);
    }

    @Override
    protected ITextComponent func_213907_g() {
        // The title is a translation key, resolved through the client's language files.
        return new TranslationTextComponent("container.signs_and_signals.sign_workbench");
    }

    @Override
    protected SignWorkbenchContainer createMenu(ContainerType<?> containerType, IRecipeType<?> recipeType, int id, PlayerInventory playerInv, PacketBuffer buffer) {
        return new SignWorkbenchContainer(containerType, recipeType, id, playerInv, this, buffer);
    }
}
