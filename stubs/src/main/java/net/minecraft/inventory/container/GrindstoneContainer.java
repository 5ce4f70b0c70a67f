// Stand-in for Minecraft 1.16.5 (not the real code): the grindstone menu (no slots; built only).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public class GrindstoneContainer extends Container {
    public GrindstoneContainer(int id, PlayerInventory playerInventory) { super(null, id); }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
