// Stand-in for Minecraft 1.16.5 (not the real code): a plain inventory of a fixed number of slots, with change listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipeItemHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

/**
 * Holds a fixed count of slots, and every change reaches the listeners added by func_110134_a
 * through func_70296_d; there are none until the first is added. Adding tops up equal stacks
 * before using the first empty slot. The NBT list form keeps no slot numbers, so reading it back
 * refills from the front.
 */
public class Inventory implements IInventory, IRecipeHelperPopulator {
    private final int size;
    private final NonNullList<ItemStack> items;
    private List<IInventoryChangedListener> listeners;

    public Inventory(int size) {
        this.size = size;
        this.items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public Inventory(ItemStack... stacks) {
        this.size = stacks.length;
        this.items = NonNullList.func_193580_a(ItemStack.field_190927_a, stacks);
    }

    public void func_110134_a(IInventoryChangedListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public void func_110132_b(IInventoryChangedListener listener) { if (listeners != null) listeners.remove(listener); }

    @Override
    public ItemStack func_70301_a(int index) { return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a; }

    /** Empties the inventory, returning the non-empty stacks. */
    public List<ItemStack> func_233543_f_() {
        List<ItemStack> taken = items.stream().filter(stack -> !stack.func_190926_b()).collect(Collectors.toList());
        func_174888_l();
        return taken;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = ItemStackHelper.func_188382_a(items, index, count);
        if (!taken.func_190926_b()) func_70296_d();
        return taken;
    }

    /** Takes up to count of the item, from the last slot backwards. */
    public ItemStack func_223374_a(Item item, int count) {
        ItemStack taken = new ItemStack(item, 0);
        for (int i = size - 1; i >= 0 && taken.func_190916_E() < count; i--) {
            if (func_70301_a(i).func_77973_b() == item) taken.func_190917_f(func_70301_a(i).func_77979_a(count - taken.func_190916_E()).func_190916_E());
        }
        if (!taken.func_190926_b()) func_70296_d();
        return taken;
    }

    /** Tops up stacks of the same item, then fills the first empty slot; returns what is left. */
    public ItemStack func_174894_a(ItemStack stack) {
        ItemStack rest = stack.func_77946_l();
        for (int i = 0; i < size && !rest.func_190926_b(); i++) {
            ItemStack slot = items.get(i);
            if (slot.func_190926_b() || slot.func_77973_b() != rest.func_77973_b() || !ItemStack.func_77970_a(slot, rest)) continue;
            int moved = Math.min(rest.func_190916_E(), Math.min(func_70297_j_(), slot.func_77976_d()) - slot.func_190916_E());
            if (moved > 0) {
                slot.func_190917_f(moved);
                rest.func_190918_g(moved);
                func_70296_d();
            }
        }
        for (int i = 0; i < size && !rest.func_190926_b(); i++) {
            if (items.get(i).func_190926_b()) {
                func_70299_a(i, rest.func_77946_l());
                rest.func_190920_e(0);
            }
        }
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    public boolean func_233541_b_(ItemStack stack) {
        for (ItemStack slot : items)
            if (slot.func_190926_b() || slot.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(slot, stack) && slot.func_190916_E() < slot.func_77976_d()) return true;
        return false;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = items.get(index);
        items.set(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }

    @Override
    public int func_70302_i_() { return size; }

    @Override
    public boolean func_191420_l() { return items.stream().allMatch(ItemStack::func_190926_b); }

    @Override
    public void func_70296_d() { if (listeners != null) for (IInventoryChangedListener listener : listeners) listener.func_76316_a(this); }

    @Override
    public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override
    public void func_174888_l() {
        items.clear();
        func_70296_d();
    }

    @Override
    public void func_194018_a(RecipeItemHelper helper) { items.forEach(helper::func_194112_a); }

    @Override
    public String toString() { return items.stream().filter(stack -> !stack.func_190926_b()).collect(Collectors.toList()).toString(); }

    /** Adds the stacks of the list (no slot numbers) as by func_174894_a. */
    public void func_70486_a(ListNBT list) {
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = ItemStack.func_199557_a(list.func_150305_b(i));
            if (!stack.func_190926_b()) func_174894_a(stack);
        }
    }

    public ListNBT func_70487_g() {
        ListNBT list = new ListNBT();
        for (ItemStack stack : items) if (!stack.func_190926_b()) list.add(stack.func_77955_b(new CompoundNBT()));
        return list;
    }
}
