// Stand-in for Forge (not the real code): an item handler over a list of stacks (writes go to the list).
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { this(NonNullList.func_191197_a(size, ItemStack.field_190927_a)); }

    public ItemStackHandler(NonNullList<ItemStack> stacks) { this.stacks = stacks; }

    @Override
    public int getSlots() { return stacks.size(); }

    @Nonnull
    @Override
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Nonnull
    @Override
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        if (!existing.func_190926_b() && (existing.func_77973_b() != stack.func_77973_b() || !ItemStack.func_77970_a(existing, stack))) return stack;
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d()) - existing.func_190916_E();
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.func_190916_E());
        if (!simulate) {
            // Forge grows the stack already in the slot; this stub puts a fresh copy in the slot
            // instead.
            ItemStack placed = stack.func_77946_l();
            placed.func_190920_e(existing.func_190916_E() + moved);
            stacks.set(slot, placed);
            onContentsChanged(slot);
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved);
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    @Nonnull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack taken = existing.func_77946_l();
        taken.func_190920_e(Math.min(amount, existing.func_190916_E()));
        if (!simulate) {
            // Forge leaves the old stack object untouched and sets a new copy or empty in the
            // slot; this stub shrinks it in place.
            existing.func_190918_g(taken.func_190916_E());
            if (existing.func_190926_b()) stacks.set(slot, ItemStack.field_190927_a);
            onContentsChanged(slot);
        }
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) { return 64; }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {}
}
