// Stand-in for Minecraft 1.16.5 (not the real code): the chest menus: a slot for each stack of the inventory shown
// (the player's own slots are left out); the inventory is told when a player opens and closes the menu.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {
    private final IInventory inventory;

    private ChestContainer(int id, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(null, id);
        this.inventory = inventory;
        for (int i = 0; i < rows * 9; i++) func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        inventory.func_174889_b(playerInventory.field_70458_d);
    }

    public static ChestContainer func_216992_a(int id, PlayerInventory playerInventory, IInventory inventory) { return new ChestContainer(id, playerInventory, inventory, 3); }

    public static ChestContainer func_216984_b(int id, PlayerInventory playerInventory, IInventory inventory) { return new ChestContainer(id, playerInventory, inventory, 6); }

    public IInventory func_85151_d() { return inventory; }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        inventory.func_174886_c(player);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
