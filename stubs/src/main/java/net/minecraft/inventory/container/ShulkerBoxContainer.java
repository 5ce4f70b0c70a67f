// Stand-in for Minecraft 1.16.5 (not the real code): the shulker box menu (no slots; built only).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ShulkerBoxContainer extends Container {
    public ShulkerBoxContainer(int id, PlayerInventory playerInventory, IInventory inventory) { super(null, id); }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
