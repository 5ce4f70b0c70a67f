// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla CartographyTableScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.CartographyContainer;
import net.minecraft.util.text.ITextComponent;

public class CartographyTableScreen extends ContainerScreen<CartographyContainer> {
    public CartographyTableScreen(CartographyContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
