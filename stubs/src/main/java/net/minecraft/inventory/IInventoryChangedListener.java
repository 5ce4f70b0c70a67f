// Stand-in for Minecraft 1.16.5 (not the real code): told when an Inventory changes.
package net.minecraft.inventory;

public interface IInventoryChangedListener {
    void func_76316_a(IInventory inventory);
}
