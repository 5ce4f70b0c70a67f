// Stand-in for Minecraft 1.16.5 (not the real code): the player's own inventory menu, open when no other is (no slots here).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory playerInventory, boolean localWorld, PlayerEntity player) { super(null, 0); }

    @Override
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
