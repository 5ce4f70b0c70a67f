/*
 * Provides a crafting output slot whose result is recomputed from its inventory and whose
 * ingredients are consumed when the output is taken. Items cannot be placed in it. Its setChanged
 * callback stores a new CraftingResult from an IRecipeInventory source, or a failure for any other
 * inventory. Ingredient slots are registered in order and wrapped as SimpleSlot, and setSlot hooks
 * each one so that a change re-runs func_75218_e here. On a take, consumeIngredients writes the
 * recorded inventory remainders back into the ingredient slots, hands player remainders to the
 * player, and refreshes the result.
 */
package dev.garvafen.ihatecores.registration.containers.slots;

import dev.garvafen.ihatecores.registration.block_entities.IRecipeInventory;
import dev.garvafen.ihatecores.registration.containers.IRecipeContainer;
import dev.garvafen.ihatecores.registration.recipes.CraftingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ResultSlot extends SimpleSlot {
	
	/**
	 * These actions run on each setSlot call, after the index is assigned and before the
	 * ingredients are hooked.
	 */
	protected final List<Runnable> queue = new ArrayList<>();
	/**
	 * Position matters: the ingredient at index i is paired with remainder i in
	 * consumeIngredients.
	 */
	protected final List<SimpleSlot> ingredients = new ArrayList<>();
	protected final IRecipeType<?> recipeType;
	
	/**
	 * Holds the last result computed by the setChanged callback; each recompute replaces it whole.
	 */
	protected CraftingResult craftingResult = CraftingResult.failure();
	
	public <I extends IInventory, C extends Container & IRecipeContainer<R, I>, R extends IRecipe<I>> ResultSlot(IRecipeType<?> recipeType, I inventorySource, PlayerInventory playerInventory, int x, int y) {
		// Passes no index, so the slot reaches its inventory entry only after setSlot assigns one.
		super(inventorySource, playerInventory, x, y);
		
		this.recipeType = recipeType;
		
		// Default handlers
		this.mayPlace = stack -> false;
		this.onTake = (player, stack) -> {
			this.consumeIngredients();
			return stack;
		};
		// The base class routes func_75218_e to this Runnable, so every func_75218_e call
		// recomputes the result.
		this.setChanged = () -> this.craftingResult = this.craftRecipe();
	}
	
	protected CraftingResult craftRecipe() {
		// Do we know we are in a recipe container?
		if (this.field_75224_c instanceof IRecipeInventory) {
			return ((IRecipeInventory) this.field_75224_c).craftRecipe();
		} else {
			return CraftingResult.failure();
		}
	}
	
	public void consumeIngredients() {
		// With no remainders the method returns early, and the result is not refreshed either.
		Optional<List<CraftingResult.RemainderInfo>> optional = this.craftingResult.getRemainders();
		
		if (!optional.isPresent()) {
			return;
		}
		
		List<CraftingResult.RemainderInfo> remainders = optional.get();
		
		// The remainders come in the order of the ingredient slots they were crafted against, so
		// they are paired by index; the loop stops at the shorter list.
		for (int i = 0; i < this.ingredients.size() && i < remainders.size(); i++) {
			CraftingResult.RemainderInfo info = remainders.get(i);
			
			if (info.getInventoryRemainder().isPresent()) {
				// setNoUpdate stores the stack without running the ingredient's func_75218_e, so
				// the hooked recompute does not fire once per ingredient. The single func_75218_e
				// at the end covers all of them.
				this.ingredients.get(i).setNoUpdate(info.getInventoryRemainder().get());
			}
			
			if (info.getPlayerRemainder().isPresent()) {
				ItemStack remainder = info.getPlayerRemainder().get();
				
				// When func_70441_a reports false, the stack is passed to func_71019_a with true
				// instead.
				if (!this.player.field_71071_by.func_70441_a(remainder)) {
					this.player.func_71019_a(remainder, true);
				}
			}
		}
		
		// Recomputes craftingResult from the updated ingredients and notifies the player's
		// container.
		this.func_75218_e();
	}
	
	@Override
	public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
		super.func_75220_a(oldStack, newStack);
		
		this.consumeIngredients();
	}
	
	public <I extends IInventory, C extends Container & IRecipeContainer<R, I>, R extends IRecipe<I>> ResultSlot(IRecipeType<?> recipeType, I inventorySource, PlayerEntity player, int x, int y) {
		// Links the slot to the player's own inventory, taken from field_71071_by.
		this(recipeType, inventorySource, player.field_71071_by, x, y);
	}
	
	public <I extends IInventory, C extends Container & IRecipeContainer<R, I>, R extends IRecipe<I>> ResultSlot(IRecipeType<?> recipeType, PlayerInventory playerInventory, int x, int y) {
		// The player inventory serves both as the slot's storage and as its player link.
		this(recipeType, playerInventory, playerInventory, x, y);
	}
	
	protected List<SimpleSlot> validateIngredients(List<Slot> ingredients) {
		// Slots that are already SimpleSlot instances are kept as they are; any other slot is
		// wrapped.
		return ingredients.stream().map(slot -> SimpleSlot.of(slot, this.player.field_71071_by)).collect(Collectors.toList());
	}
	
	public ResultSlot addIngredients(Slot... ingredients) {
		this.ingredients.addAll(this.validateIngredients(Arrays.asList(ingredients)));
		return this;
	}
	
	public ResultSlot addIngredient(Slot ingredient) {
		ingredients.add(SimpleSlot.of(ingredient, this.player.field_71071_by));
		return this;
	}
	
	// Lets the caller fill a list of slots; null entries are skipped
	public ResultSlot addIngredients(Consumer<List<Slot>> ingredients) {
		List<Slot> slots = new ArrayList<>();
		ingredients.accept(slots);
		
		slots.stream().filter(Objects::nonNull).forEach(this::addIngredient);
		
		return this;
	}
	
	@Deprecated
	public ResultSlot addIngredients(int count) {
		this.queue.add(() -> {
		
		});
		
		return this;
	}
	
	// Recomputes the result whenever an ingredient slot changes
	protected <I extends IInventory, R extends IRecipe<I>> void setupIngredients() {
		// Replaces any setChanged callback the ingredients already had. Ingredients added after
		// setSlot are not hooked until setSlot runs again.
		this.ingredients.forEach(i -> i.setChanged(slot -> ResultSlot.this.func_75218_e()));
	}
	
	@Override
	public SimpleSlot setSlot(int slotIndex) {
		// Then add ingredients
		SimpleSlot slot = super.setSlot(slotIndex);
		this.queue.forEach(Runnable::run);
		this.setupIngredients();
		return slot;
	}
	
	public List<SimpleSlot> getIngredients() {
		return this.ingredients;
	}
}
