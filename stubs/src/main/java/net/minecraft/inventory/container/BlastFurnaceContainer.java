// Stand-in for Minecraft 1.16.5 (not the real code): the blast furnace menu (no slots; built only).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.IIntArray;

public class BlastFurnaceContainer extends Container {
    public BlastFurnaceContainer(int id, PlayerInventory playerInventory, IInventory inventory, IIntArray data) { super(null, id); }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
