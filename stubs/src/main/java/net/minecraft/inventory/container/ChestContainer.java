// Stand-in for Minecraft 1.16.5 (not the real code): the chest menus: a slot for each stack of the inventory shown
// (9 a row), then the player's 27 main and 9 hotbar slots; shift-click moves between the two. The inventory is told
// when a player opens and closes the menu.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ChestContainer extends Container {
    private final IInventory inventory;
    private final int rows;

    public ChestContainer(ContainerType<?> type, int id, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(type, id);
        this.inventory = inventory;
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 27; i++) func_75146_a(new Slot(playerInventory, i + 9, 8 + i % 9 * 18, 103 + (rows - 4) * 18 + i / 9 * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 161 + (rows - 4) * 18));
        inventory.func_174889_b(playerInventory.field_70458_d);
    }

    public static ChestContainer func_216992_a(int id, PlayerInventory playerInventory, IInventory inventory) { return new ChestContainer(ContainerType.field_221509_c, id, playerInventory, inventory, 3); }

    public static ChestContainer func_216984_b(int id, PlayerInventory playerInventory, IInventory inventory) { return new ChestContainer(ContainerType.field_221512_f, id, playerInventory, inventory, 6); }

    public IInventory func_85151_d() { return inventory; }

    /** Shift-click: from the inventory into the player's slots (hotbar end first), from the player's into the inventory. */
    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        Slot slot = field_75151_b.get(index);
        ItemStack stack = slot.func_75211_c(), moved = stack.func_77946_l();
        boolean fromInventory = index < rows * 9;
        if (!func_75135_a(stack, fromInventory ? rows * 9 : 0, fromInventory ? field_75151_b.size() : rows * 9, fromInventory)) return ItemStack.field_190927_a;
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();
        return moved;
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        inventory.func_174886_c(player);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return inventory.func_70300_a(player); }
}
