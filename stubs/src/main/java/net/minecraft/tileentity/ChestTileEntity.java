// Stand-in for Minecraft 1.16.5 (not the real code): the chest's count of the players looking into an inventory.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ChestTileEntity {
    /** Players within 5 blocks of (x, y, z) whose open menu is a chest menu showing the inventory. */
    public static int func_213976_a(World world, IInventory inventory, int x, int y, int z) {
        int count = 0;
        for (PlayerEntity player : world.func_217357_a(PlayerEntity.class, new AxisAlignedBB(x - 5, y - 5, z - 5, x + 6, y + 6, z + 6))) {
            if (player.field_71070_bA instanceof ChestContainer && ((ChestContainer) player.field_71070_bA).func_85151_d() == inventory) count++;
        }
        return count;
    }
}
