// Stand-in for Minecraft 1.16.5 (not the real code): drops stacks into the world as item entities.
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    /** The inventory's stacks dropped as by func_219961_a. */
    public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        for (int i = 0; i < inventory.func_70302_i_(); i++) stacks.add(inventory.func_70301_a(i));
        func_219961_a(world, pos, stacks);
    }

    /** One item entity per non-empty stack, at the block's centre. */
    public static void func_219961_a(World world, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b())
                world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack.func_77946_l()));
        }
    }
}
