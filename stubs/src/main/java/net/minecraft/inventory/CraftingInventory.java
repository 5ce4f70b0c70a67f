// Stand-in for Minecraft 1.16.5 (not the real code): a crafting grid that tells its container when it changes.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Taking or setting a slot tells the container to re-report its slots. Unlike Minecraft's crafting
 * grid, this stub keeps no width or height to read back.
 */
public class CraftingInventory implements IInventory {
    private final NonNullList<ItemStack> items;
    private final Container container;

    public CraftingInventory(Container container, int width, int height) {
        this.items = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
        this.container = container;
    }

    @Override
    public int func_70302_i_() { return items.size(); }

    @Override
    public boolean func_191420_l() { return items.stream().allMatch(ItemStack::func_190926_b); }

    @Override
    public ItemStack func_70301_a(int index) { return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a; }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = ItemStackHelper.func_188382_a(items, index, count);
        if (!taken.func_190926_b()) container.func_75130_a(this);
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(items, index); }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        container.func_75130_a(this);
    }

    @Override
    public void func_70296_d() {}

    @Override
    public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override
    public void func_174888_l() { items.clear(); }
}
