/*
 * Bases a Minecraft Slot on a set of optional callbacks. Each overridden slot method checks its
 * matching field and runs the plain Slot behaviour when that field is null, or the callback
 * otherwise. Fluent setters store callbacks and return this so calls can be chained, and plain
 * getters read them back. The player captured at construction is shared with subclasses, which use
 * it for syncing and for giving items back. func_75218_e also uses it to notify that player's open
 * container after the callback runs.
 */
package dev.garvafen.ihatecores.registration.containers.slots;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class AbstractSimpleSlot extends Slot {
	
	/**
	 * Every callback field starts as null, and null means the superclass method runs unchanged.
	 */
	protected BiConsumer<ItemStack, Integer> onQuickCraft = null;
	protected Consumer<Integer> onSwapCraft = null;
	protected Consumer<ItemStack> checkTakeAchievements;
	
	/**
	 * func_190901_a returns the superclass result, not the stack this callback returns.
	 */
	protected BiFunction<PlayerEntity, ItemStack, ItemStack> onTake = null;
	protected Predicate<ItemStack> mayPlace = null;
	protected Runnable setChanged = null; // No args so only use Runnable
	protected Function<ItemStack, Integer> getMaxStackSize = null;
	protected Predicate<PlayerEntity> mayPickup = null;
	/**
	 * Read by the setBackground(ResourceLocation, ResourceLocation) override and assigned by the
	 * fluent setBackground(BiFunction) setter, which are separate overloads.
	 */
	protected BiFunction<ResourceLocation, ResourceLocation, Slot> setBackground = null;
	
	/**
	 * Stays null when the constructor gets a null playerIn. func_75218_e then skips notifying the
	 * player's open container.
	 */
	protected PlayerEntity player;
	
	public AbstractSimpleSlot(IInventory inventoryIn, @Nullable PlayerInventory playerIn, int index, int xPosition, int yPosition) {
		super(inventoryIn, index, xPosition, yPosition);
		
		if (playerIn != null) {
			// Takes the owner of the given PlayerInventory through field_70458_d.
			this.player = playerIn.field_70458_d;
		}
	}
	
	@Override
	@Deprecated
	protected void func_75210_a(ItemStack stack, int amount) {
		// A callback replaces the superclass step completely rather than running beside it;
		// func_190900_b and func_75208_c follow the same rule.
		if (this.onQuickCraft == null) {
			super.func_75210_a(stack, amount);
		} else {
			this.onQuickCraft.accept(stack, amount);
		}
	}
	
	@Override
	@Deprecated
	protected void func_190900_b(int amount) {
		if (this.onSwapCraft == null) {
			super.func_190900_b(amount);
		} else {
			this.onSwapCraft.accept(amount);
		}
	}
	
	@Override
	@Deprecated
	protected void func_75208_c(ItemStack stack) {
		if (this.checkTakeAchievements == null) {
			super.func_75208_c(stack);
		} else {
			this.checkTakeAchievements.accept(stack);
		}
	}
	
	@Override
	@Deprecated
	public ItemStack func_190901_a(PlayerEntity thePlayer, ItemStack stack) {
		// Unlike the other overrides, the callback runs in addition to the superclass call, and
		// before it.
		if (this.onTake != null) {
			this.onTake.apply(thePlayer, stack);
		}
		return super.func_190901_a(thePlayer, stack);
	}
	
	@Override
	@Deprecated
	public boolean func_75214_a(ItemStack stack) {
		return this.mayPlace == null ? super.func_75214_a(stack) : this.mayPlace.test(stack);
	}
	
	@Override
	@Deprecated
	public void func_75218_e() {
		// Runs the callback first, then notifies the player's container, then calls the
		// superclass. Any state the callback updates is therefore already in place when
		// func_75130_a runs with this slot's inventory.
		if (this.setChanged != null) {
			this.setChanged.run();
		}
		if (this.player != null) {
			this.player.field_71070_bA.func_75130_a(field_75224_c);
		}
		super.func_75218_e();
	}
	
	@Override
	@Deprecated
	public int func_178170_b(ItemStack stack) {
		// The callback's Integer is unboxed here, so the callback must not return null.
		return this.getMaxStackSize == null ? super.func_178170_b(stack) : this.getMaxStackSize.apply(stack);
	}
	
	@Override
	@Deprecated
	public boolean func_82869_a(PlayerEntity thePlayer) {
		return this.mayPickup == null ? super.func_82869_a(thePlayer) : this.mayPickup.test(thePlayer);
	}
	
	@Override
	@Deprecated
	public Slot setBackground(ResourceLocation name, ResourceLocation texture) {
		return this.setBackground == null ? super.setBackground(name, texture) : this.setBackground.apply(name, texture);
	}
	
	public BiConsumer<ItemStack, Integer> getOnQuickCraft() {
		return onQuickCraft;
	}
	
	public Consumer<Integer> getOnSwapCraft() {
		return onSwapCraft;
	}
	
	public Consumer<ItemStack> getCheckTakeAchievements() {
		return checkTakeAchievements;
	}
	
	public BiFunction<PlayerEntity, ItemStack, ItemStack> getOnTake() {
		return onTake;
	}
	
	public Predicate<ItemStack> getMayPlace() {
		return mayPlace;
	}
	
	/**
	 * Returns the wrapping Runnable, not the Consumer that was handed to setChanged(Consumer).
	 */
	public Runnable getSetChanged() {
		return setChanged;
	}
	
	public Function<ItemStack, Integer> getGetMaxStackSize() {
		return getMaxStackSize;
	}
	
	public Predicate<PlayerEntity> getMayPickup() {
		return mayPickup;
	}
	
	public BiFunction<ResourceLocation, ResourceLocation, Slot> getSetBackground() {
		return setBackground;
	}
	
	/**
	 * Each setter overwrites the previous callback. Except with setChanged, passing null restores
	 * the superclass behaviour.
	 */
	public AbstractSimpleSlot onQuickCraft(BiConsumer<ItemStack, Integer> callback) {
		this.onQuickCraft = callback;
		return this;
	}
	
	public AbstractSimpleSlot onSwapCraft(Consumer<Integer> callback) {
		this.onSwapCraft = callback;
		return this;
	}
	
	public AbstractSimpleSlot checkTakeAchievements(Consumer<ItemStack> callback) {
		this.checkTakeAchievements = callback;
		return this;
	}
	
	public AbstractSimpleSlot onTake(BiFunction<PlayerEntity, ItemStack, ItemStack> callback) {
		this.onTake = callback;
		return this;
	}
	
	public AbstractSimpleSlot mayPlace(Predicate<ItemStack> callback) {
		this.mayPlace = callback;
		return this;
	}
	
	/**
	 * Adapts the Consumer to the Runnable field by binding this slot as its argument, so the
	 * callback receives the slot it was set on.
	 */
	public AbstractSimpleSlot setChanged(Consumer<Slot> callback) {
		this.setChanged = () -> { callback.accept(this); };
		return this;
	}
	
	public AbstractSimpleSlot getMaxStackSize(Function<ItemStack, Integer> callback) {
		this.getMaxStackSize = callback;
		return this;
	}
	
	public AbstractSimpleSlot mayPickup(Predicate<PlayerEntity> callback) {
		this.mayPickup = callback;
		return this;
	}
	
	public AbstractSimpleSlot setBackground(BiFunction<ResourceLocation, ResourceLocation, Slot> callback) {
		this.setBackground = callback;
		return this;
	}
}
