// Stand-in for Minecraft 1.16.5 (not the real code): the chest menus (no slots; built only).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {
    private ChestContainer(int id) { super(null, id); }

    public static ChestContainer func_216992_a(int id, PlayerInventory playerInventory, IInventory inventory) { return new ChestContainer(id); }

    public static ChestContainer func_216984_b(int id, PlayerInventory playerInventory, IInventory inventory) { return new ChestContainer(id); }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
