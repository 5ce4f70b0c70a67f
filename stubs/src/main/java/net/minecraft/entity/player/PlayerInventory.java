// Stand-in for Minecraft 1.16.5 (not the real code): a player's 36 main slots (0-8 hotbar), 4 armour slots
// (36-39: feet, legs, chest, head) and the off hand (40).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Unlike Minecraft, func_70296_d counts no changes, and func_70300_a ignores its player argument:
 * it checks only that the owner is not removed, with no eight-block distance limit.
 */
public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);

    /** The armour piece: 0 feet, 1 legs, 2 chest, 3 head. */
    public ItemStack func_70440_f(int slot) { return field_70460_b.get(slot); }
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> lists = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    private ItemStack cursor = ItemStack.field_190927_a;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    public ITextComponent func_145748_c_() { return new TranslationTextComponent("container.inventory"); }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    /** The stack held on the mouse cursor while a container is open. */
    public ItemStack func_70445_o() { return cursor; }

    public void func_70437_b(ItemStack stack) { cursor = stack; }

    /** Merges into stacks of the same item, then fills empty main slots; true when all of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike Minecraft, merging does not try the selected hotbar slot first and never merges
        // into the off hand.
        if (stack.func_190926_b()) return false;
        for (ItemStack slot : field_70462_a) {
            if (stack.func_190926_b()) break;
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(slot, stack)) {
                int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                if (moved > 0) {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                int moved = Math.min(stack.func_190916_E(), stack.func_77976_d());
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(moved);
                field_70462_a.set(i, put);
                stack.func_190918_g(moved);
            }
        }
        return stack.func_190926_b();
    }

    @Override
    public int func_70302_i_() { return 41; }

    @Override
    public boolean func_191420_l() {
        return lists.stream().allMatch(list -> list.stream().allMatch(ItemStack::func_190926_b));
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : lists) {
            if (index >= 0 && index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : lists) {
            if (index >= 0 && index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) { return !field_70458_d.field_70128_L; }

    @Override
    public void func_174888_l() {
        lists.forEach(List::clear);
    }
}
