// Stand-in for Minecraft 1.16.5 (not the real code): an inventory exposing slots per side (hoppers, pipes).
package net.minecraft.inventory;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

public interface ISidedInventory extends IInventory {
    int[] func_180463_a(Direction side);

    boolean func_180462_a(int index, ItemStack stack, @Nullable Direction side);

    boolean func_180461_b(int index, ItemStack stack, Direction side);
}
