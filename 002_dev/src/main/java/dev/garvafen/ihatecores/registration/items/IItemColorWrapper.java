package dev.garvafen.ihatecores.registration.items;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.ItemStack;

/**
 * Generic item color interface.
 *
 * @see IItemColor
 * @see ItemMap
 */
public interface IItemColorWrapper {
    int getColor(ItemStack itemStack, int color);

    /**
     * Each call returns a new IItemColor that delegates to getColor.
     */
    default IItemColor get() {
        return this::getColor;
    }
}
