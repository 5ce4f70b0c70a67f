/*
 * Builds the alloy furnace menu on GenericRecipeContainer. One result slot holds, as its
 * ingredient list, the left, middle, right and fuel slots, and each slot is registered by name.
 * The other overrides find slots again through the "result" name. The output stack comes from
 * func_77571_b on the matched AlloyFurnaceRecipe.
 */
package dev.sam.keys_and_leds_core.inventory.container;

import dev.garvafen.ihatecores.registration.containers.GenericRecipeContainer;
import dev.garvafen.ihatecores.registration.containers.slots.ResultSlot;
import dev.garvafen.ihatecores.registration.containers.slots.SimpleSlot;
import dev.sam.keys_and_leds_core.block_entities.AlloyFurnaceBlockEntity;
import dev.sam.keys_and_leds_core.recipe.AlloyFurnaceRecipe;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class AlloyFurnaceContainer extends GenericRecipeContainer<AlloyFurnaceBlockEntity, AlloyFurnaceRecipe> {

    public AlloyFurnaceContainer(ContainerType<?> containerType, IRecipeType<?> recipeType, int id, PlayerInventory playerInventory, IInventory inventory, PacketBuffer data) {
        super(containerType, recipeType, id, playerInventory, inventory, data);
    }

    /**
     * The result slot is put first, and the lambda adds its four ingredient slots in the order
     * left, middle, right, fuel. The three inputs differ only in their first number, which steps
     * by 18 (38, 56, 74). Fuel reuses the middle slot's 56.
     */
    @Override
    public void putSlots(IRecipeType<?> recipeType, IInventory inv, PlayerInventory playerInv) {
        ((ResultSlot)putSlot("result", new ResultSlot(recipeType, inv, playerInv, 116, 35))).addIngredients(i -> {
            i.add(putSlot("left", new SimpleSlot(inv, playerInv, 38, 17)));
            i.add(putSlot("middle", new SimpleSlot(inv, playerInv, 56, 17)));
            i.add(putSlot("right", new SimpleSlot(inv, playerInv, 74, 17)));
            i.add(putSlot("fuel", new SimpleSlot(inv, playerInv, 56, 53)));
        });
    }

    @Override
    public List<? extends Slot> getIngredientSlots() {
        // The cast relies on putSlots having stored a ResultSlot under "result". Fuel comes back
        // in this list with the three inputs, because it was added to the same ingredient list.
        ResultSlot resultSlot = (ResultSlot) getSlot("result");
        return resultSlot.getIngredients();
    }

    @Override
    public Slot getResultSlot() {
        return getSlot("result");
    }

    /**
     * The result slot shows what the ingredients make; it is not one of the furnace's stacks, so it
     * never drops.
     */
    @Override
    public boolean shouldDropItem(IInventory inventory, ItemStack stack, int index) {
        // index is looked up in getSlots(), so it must be a valid index into that list. Every slot
        // that is not a ResultSlot returns true.
        return !(getSlots().get(index) instanceof ResultSlot);
    }

    @Override
    public ItemStack assembleRecipe(AlloyFurnaceRecipe recipe) {
        // Returns func_77571_b's stack as is; the ingredient slots are not read here.
        return recipe.func_77571_b();
    }
}
