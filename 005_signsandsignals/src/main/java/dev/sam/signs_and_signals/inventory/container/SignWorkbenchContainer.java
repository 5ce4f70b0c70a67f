/*
 * Builds the sign workbench's slots on top of GenericRecipeContainer and tracks which output of
 * the selected recipe the player picked. Six filtered ingredient slots are attached to one named
 * result slot, and this class and the screen find them again by name through getSlot. A result
 * index chooses one stack from the selected recipe's result list. setResultIndex records it and
 * passes it through the player controller, and the button handler stores it and refills the result
 * slot.
 */
package dev.sam.signs_and_signals.inventory.container;

import dev.garvafen.ihatecores.registration.containers.GenericRecipeContainer;
import dev.garvafen.ihatecores.registration.containers.slots.ResultSlot;
import dev.garvafen.ihatecores.registration.containers.slots.SimpleSlot;
import dev.sam.keys_and_leds_core.item.TinSnipsItem;
import dev.sam.signs_and_signals.recipe.SignWorkbenchRecipe;
import dev.sam.signs_and_signals.tileentity.SignWorkbenchBlockEntity;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SignWorkbenchContainer extends GenericRecipeContainer<SignWorkbenchBlockEntity, SignWorkbenchRecipe> {
    /**
     * -1 means no output is chosen yet; assembleRecipe turns any index outside the result list
     * into the empty stack.
     */
    protected int resultIndex = -1;

    public SignWorkbenchContainer(ContainerType<?> containerType, IRecipeType<?> recipeType, int id, PlayerInventory playerInventory, IInventory inventory, PacketBuffer data) {
        super(containerType, recipeType, id, playerInventory, inventory, data);
    }

    public void putSlots(IRecipeType<?> recipeType, IInventory inv, PlayerInventory playerInv) {
        // Optional tags let the slots be built even when no item belongs to the tag.
        ITag<Item> sheetTag = ItemTags.createOptional(new ResourceLocation("forge", "plates/aluminum"));
        ITag<Item> dyeTag = ItemTags.createOptional(new ResourceLocation("forge", "dyes"));
        Predicate<ItemStack> isDye = stack -> stack.func_77973_b().func_206844_a(dyeTag);

        // The names given here are the keys used with getSlot here and in the screen. The
        // ingredients form a two-column grid at x 17 and 35 with rows at y 17, 35 and 53.
        final ResultSlot resultSlot = putSlot("result", new ResultSlot(recipeType, inv, playerInv, 145, 53));
        resultSlot.addIngredients(ingredients -> {
            // The sheet slot accepts only items in the aluminum plate tag and the snips slot only
            // TinSnipsItem instances; the four dye slots share the dye predicate.
            ingredients.add(putSlot("sheet", new SimpleSlot(inv, playerInv, 17, 17)).mayPlace(stack -> stack.func_77973_b().func_206844_a(sheetTag)));
            ingredients.add(putSlot("snips", new SimpleSlot(inv, playerInv, 35, 17)).mayPlace(stack -> stack.func_77973_b() instanceof TinSnipsItem));
            ingredients.add(putSlot("dye_top_left", new SimpleSlot(inv, playerInv, 17, 35)).mayPlace(isDye));
            ingredients.add(putSlot("dye_top_right", new SimpleSlot(inv, playerInv, 35, 35)).mayPlace(isDye));
            ingredients.add(putSlot("dye_bottom_left", new SimpleSlot(inv, playerInv, 17, 53)).mayPlace(isDye));
            ingredients.add(putSlot("dye_bottom_right", new SimpleSlot(inv, playerInv, 35, 53)).mayPlace(isDye));
        });
    }

    public List<? extends Slot> getIngredientSlots() {
        // The cast holds because putSlots registers a ResultSlot under this name.
        ResultSlot resultSlot = (ResultSlot) getSlot("result");
        return resultSlot.getIngredients();
    }

    public Slot getResultSlot() {
        return getSlot("result");
    }

    @Override
    public ItemStack assembleRecipe(SignWorkbenchRecipe recipe) {
        NonNullList<ItemStack> results = recipe.getResults();
        // Example: with four results, resultIndex 5 or the initial -1 both give the empty stack.
        return 0 <= resultIndex && resultIndex < results.size() ? results.get(resultIndex) : ItemStack.field_190927_a;
    }

    @Override
    public boolean func_94530_a(ItemStack stack, Slot slot) {
        // The result slot is always excluded from this check; every other slot defers to the
        // superclass.
        return !(slot instanceof ResultSlot) && super.func_94530_a(stack, slot);
    }

    public boolean shouldDropItem(IInventory inventory, ItemStack stack, int index) {
        // Returns false only for the result slot, so its stack is kept out of dropping while every
        // other slot's stack is dropped.
        return !(func_75139_a(index) instanceof ResultSlot);
    }

    @Override
    public boolean func_75140_a(PlayerEntity player, int buttonId) {
        // The index is stored before the recipe check, so it is kept even when no recipe is
        // selected; an out-of-range index puts the empty stack into the result slot.
        this.resultIndex = buttonId;
        tryGetSelectedRecipe().ifPresent(recipe -> {
            getResultSlot().func_75215_d(assembleRecipe(recipe));
        });
        return true;
    }

    public Optional<SignWorkbenchRecipe> tryGetSelectedRecipe() {
        List<SignWorkbenchRecipe> recipes = getRecipes();
        // selectedRecipe comes from the superclass; -1, or 3 with three recipes, gives an empty
        // Optional.
        return 0 <= selectedRecipe && selectedRecipe < recipes.size() ? Optional.of(recipes.get(selectedRecipe)) : Optional.empty();
    }

    public int getResultIndex() {
        return resultIndex;
    }

    public void setResultIndex(int index) {
        // Without a player controller nothing changes, not even the local index.
        PlayerController controller = Minecraft.func_71410_x().field_71442_b;
        if(controller == null) return;

        this.resultIndex = index;
        // The local copy is set first so the screen highlights the choice at once; the controller
        // call carries the container id and index, which the button handler receives as its button
        // id.
        controller.func_78756_a(field_75152_c, index);
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        final ResultSlot resultSlot = (ResultSlot) getSlot("result");
        resultSlot.setNoUpdate(ItemStack.field_190927_a);
    }
}
