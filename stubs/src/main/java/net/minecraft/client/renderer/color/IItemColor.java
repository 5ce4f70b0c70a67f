// Stand-in for Minecraft 1.16.5 (not the real code): colour of an item stack per tint layer.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
