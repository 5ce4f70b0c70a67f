/*
 * Keeps items in its own slot list, whose length is set at construction or by setSize; the parent
 * Inventory is given zero slots. Inserting merges a copy into matching stacks first and puts the
 * rest into the first empty slot, while taking splits stacks. Setting, splitting, merging and
 * clearing notify listeners, but func_70304_b empties a slot silently. func_70487_g saves the
 * non-empty stacks and func_70486_a feeds them back through the insert path.
 */
package dev.garvafen.ihatecores.registration.containers.inventory;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipeItemHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

/**
 * A resizable inventory.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ResizableInventory extends Inventory implements IResizableInventory {
	/**
	 * The slot count that func_70302_i_ reports and that the insert and take loops use as their
	 * bound.
	 */
	protected int field_70481_b;
	protected NonNullList<ItemStack> field_70482_c;
	/**
	 * Stays null until the first listener is added; func_70296_d skips notification while it is
	 * null.
	 */
	protected List<IInventoryChangedListener> field_70480_d;
	/**
	 * The empty array gives the parent no slots; setSize then builds the real ones.
	 */
	public ResizableInventory(int size) { super(new ItemStack[0]); setSize(size); }
	/**
	 * One slot per given stack, with those stacks as the starting contents.
	 */
	public ResizableInventory(ItemStack... initial) { super(new ItemStack[0]); this.field_70481_b = initial.length; this.field_70482_c = NonNullList.func_193580_a(ItemStack.field_190927_a, initial); }
	
	/**
	 * Replaces the whole list with size empty slots, so any items held before are dropped.
	 */
	@Override public void setSize(int size) { this.field_70481_b = size; this.field_70482_c = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }
	
	// ITEM HANDLING
	
	@Override public void func_110134_a(IInventoryChangedListener listener) { if(this.field_70480_d == null) { this.field_70480_d = Lists.newArrayList(); } this.field_70480_d.add(listener); }
	@Override public void func_110132_b(IInventoryChangedListener listener) { this.field_70480_d.remove(listener); }
	
	/**
	 * An out-of-range index yields the empty stack instead of throwing, so the loops can probe any
	 * index.
	 */
	@Override public ItemStack func_70301_a(int index) { return index >= 0 && index < this.field_70482_c.size() ? this.field_70482_c.get(index) : ItemStack.field_190927_a; }
	
	@Override public List<ItemStack> func_233543_f_() {
		List<ItemStack> items = field_70482_c.stream().filter(stack -> !stack.func_190926_b()).collect(Collectors.toList());
		this.func_174888_l(); // empty the inventory after collecting its items
		return items;
	}
	
	/**
	 * Splits up to count off the slot through ItemStackHelper. Listeners hear of it only when
	 * something was actually taken.
	 */
	@Override public ItemStack func_70298_a(int index, int count) {
		ItemStack itemstack = ItemStackHelper.func_188382_a(this.field_70482_c, index, count);
		if(!itemstack.func_190926_b()) {
			this.func_70296_d();
		}
		
		return itemstack;
	}
	
	/**
	 * Walks the slots from last to first, splitting matching stacks until count is gathered. For
	 * example, count 10 with 4 in slot 0 and 8 in slot 1: slot 1 gives 8, then slot 0 gives the
	 * missing 2 and keeps 2.
	 */
	@Override public ItemStack func_223374_a(Item item, int count) {
		ItemStack taken = new ItemStack(item, 0);
		for(int i = this.field_70481_b - 1; i >= 0; --i) {
			ItemStack slotStack = this.func_70301_a(i);
			if (slotStack.func_77973_b().equals(item)) {
				int missing = count - taken.func_190916_E();
				ItemStack split = slotStack.func_77979_a(missing);
				taken.func_190917_f(split.func_190916_E());
				if (taken.func_190916_E() == count) {
					break;
				}
			}
		}
		
		if (!taken.func_190926_b()) {
			this.func_70296_d();
		}
		
		return taken;
	}
	
	/**
	 * Works on a copy, so the argument is left unchanged; returns the part that did not fit, or
	 * the empty stack. For example, 40 added to a slot holding 50 of a 64-stack item: 14 merge and
	 * the remaining 26 go to the first empty slot.
	 */
	@Override public ItemStack func_174894_a(ItemStack stack) {
		ItemStack itemstack = stack.func_77946_l();
		this.moveItemToOccupiedSlotsWithSameType(itemstack);
		if (itemstack.func_190926_b()) {
			return ItemStack.field_190927_a;
		} else {
			this.moveItemToEmptySlots(itemstack);
			return itemstack.func_190926_b() ? ItemStack.field_190927_a : itemstack;
		}
	}
	
	@Override public boolean func_233541_b_(ItemStack stack) {
		boolean hasRoom = false;
		for (ItemStack itemstack : this.field_70482_c) {
			// A slot counts as room if it is empty or holds the same item below that item's own
			// stack limit; the inventory's limit is not checked here.
			if (itemstack.func_190926_b() || this.isSameItem(itemstack, stack) && itemstack.func_190916_E() < itemstack.func_77976_d()) {
				hasRoom = true;
				break;
			}
		}
		
		return hasRoom;
	}
	
	/**
	 * Unlike func_70298_a, this empties the slot without notifying listeners. The index must be
	 * inside the list.
	 */
	@Override public ItemStack func_70304_b(int index) {
		ItemStack itemstack = this.field_70482_c.get(index);
		if (itemstack.func_190926_b()) {
			return ItemStack.field_190927_a;
		} else {
			this.field_70482_c.set(index, ItemStack.field_190927_a);
			return itemstack;
		}
	}
	
	@Override public void func_70299_a(int index, ItemStack stack) {
		// Stores the caller's stack object itself, so trimming it to the inventory limit also
		// changes the caller's stack.
		this.field_70482_c.set(index, stack);
		if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
			stack.func_190920_e(this.func_70297_j_());
		}
		
		this.func_70296_d();
	}
	
	@Override public int func_70302_i_() { return this.field_70481_b; }
	
	@Override public boolean func_191420_l() {
		for (ItemStack itemstack : this.field_70482_c) {
			if(!itemstack.func_190926_b()) {
				return false;
			}
		}
		
		return true;
	}
	
	@Override public void func_70296_d() {
		if (this.field_70480_d != null) {
			for(IInventoryChangedListener listener : this.field_70480_d) {
				listener.func_76316_a(this);
			}
		}
	}
	
	/**
	 * Any player may use this inventory.
	 */
	@Override public boolean func_70300_a(PlayerEntity player) { return true; }
	
	@Override public void func_174888_l() { this.field_70482_c.clear(); this.func_70296_d(); }
	
	/**
	 * Every slot, empty ones included, is passed to the helper.
	 */
	@Override public void func_194018_a(RecipeItemHelper p_194018_1_) { for(ItemStack itemstack : this.field_70482_c) { p_194018_1_.func_194112_a(itemstack); } }
	
	/**
	 * Only non-empty stacks appear in the text.
	 */
	@Override public String toString() { return field_70482_c.stream().filter(stack -> !stack.func_190926_b()).collect(Collectors.toList()).toString(); }
	
	/**
	 * The whole remainder goes into the first empty slot, then the source is set to zero so
	 * func_174894_a reports nothing left over. With no empty slot, the source is left as it was.
	 */
	private void moveItemToEmptySlots(ItemStack stack) {
		for(int i = 0; i < this.field_70481_b; ++i) {
			ItemStack itemstack = this.func_70301_a(i);
			if (itemstack.func_190926_b()) {
				this.func_70299_a(i, stack.func_77946_l());
				stack.func_190920_e(0);
				return;
			}
		}
		
	}
	/**
	 * Tops up each matching stack in slot order and stops once the incoming stack is used up.
	 */
	private void moveItemToOccupiedSlotsWithSameType(ItemStack stack) {
		for(int i = 0; i < this.field_70481_b; ++i) {
			ItemStack itemstack = this.func_70301_a(i);
			if (this.isSameItem(itemstack, stack)) {
				this.moveItemsBetweenStacks(stack, itemstack);
				if (stack.func_190926_b()) {
					return;
				}
			}
		}
		
	}
	/**
	 * Requires the same Item, and the two stacks must also pass ItemStack.func_77970_a.
	 */
	private boolean isSameItem(ItemStack stack1, ItemStack stack2) { return stack1.func_77973_b() == stack2.func_77973_b() && ItemStack.func_77970_a(stack1, stack2); }
	private void moveItemsBetweenStacks(ItemStack itemSource, ItemStack itemTarget) {
		// The cap is the smaller of the inventory limit and the target item's own limit. For
		// example, limit 64, item limit 16, target 10 and source 20: 6 move, leaving the target at
		// 16 and the source at 14.
		int maxCount = Math.min(this.func_70297_j_(), itemTarget.func_77976_d());
		int moved = Math.min(itemSource.func_190916_E(), maxCount - itemTarget.func_190916_E());
		if (moved > 0) {
			itemTarget.func_190917_f(moved);
			itemSource.func_190918_g(moved);
			this.func_70296_d();
		}
	}
	
	/**
	 * Each decoded non-empty stack goes through func_174894_a. Stacks therefore land by merging
	 * and then in the first free slot, not in saved positions, and are added on top of the current
	 * contents; the leftover that func_174894_a returns is not kept.
	 */
	public void func_70486_a(ListNBT listFromNBT) {
		for(int i = 0; i < listFromNBT.size(); ++i) {
			ItemStack itemstack = ItemStack.func_199557_a(listFromNBT.func_150305_b(i));
			if (!itemstack.func_190926_b()) {
				this.func_174894_a(itemstack);
			}
		}
	}
	
	/**
	 * Writes only non-empty slots, in index order and without slot indexes; func_70486_a reads
	 * this form.
	 */
	public ListNBT func_70487_g() {
		ListNBT listnbt = new ListNBT();
		
		for(int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack itemstack = this.func_70301_a(i);
			if (!itemstack.func_190926_b()) {
				listnbt.add(itemstack.func_77955_b(new CompoundNBT()));
			}
		}
		
		return listnbt;
	}
	
	
	
}
