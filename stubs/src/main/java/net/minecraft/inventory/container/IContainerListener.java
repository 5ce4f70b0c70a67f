// Stand-in for Minecraft 1.16.5 (not the real code): told of a container's slot contents (the server player syncs them to its client).
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    void func_71110_a(Container container, NonNullList<ItemStack> stacks);

    void func_71111_a(Container container, int slot, ItemStack stack);
}
