// Stand-in for Minecraft 1.16.5 (not the real code): the dispenser menu (no slots; built only).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class DispenserContainer extends Container {
    public DispenserContainer(int id, PlayerInventory playerInventory, IInventory inventory) { super(null, id); }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
