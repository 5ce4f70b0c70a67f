package dev.garvafen.ihatecores.registration.items;

import java.util.Optional;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

/**
 * Items that implement this get their color handler registered automatically by
 * ItemMap.put(String, Item).
 */
public interface IDynamicColorItem {
    static boolean test(IItemProvider itemProvider) {
        return itemProvider instanceof IDynamicColorItem;
    }

    static Optional<IDynamicColorItem> tryGet(IItemProvider itemProvider) {
        // Items that don't implement the interface give Optional.empty(); the cast never runs for
        // them.
        return test(itemProvider) ? Optional.of((IDynamicColorItem) itemProvider) : Optional.empty();
    }

    static Optional<IItemColorWrapper> tryGetColor(IItemProvider itemProvider) {
        // The method reference turns getColor into an IItemColorWrapper, so no separate wrapper
        // class is needed.
        return tryGet(itemProvider).map(dynamicItem -> dynamicItem::getColor);
    }

    /**
     * Used if your item changes color.
     *
     * @param stack ItemStack to check the color of
     * @param color tint index
     * @return the rgb code e.g. 0x00ff00 = green
     * @see net.minecraft.client.renderer.color.IItemColor#getColor(ItemStack, int)
     */
    int getColor(ItemStack stack, int color);
}
