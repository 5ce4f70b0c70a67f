// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla ShulkerBoxScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ShulkerBoxContainer;
import net.minecraft.util.text.ITextComponent;

public class ShulkerBoxScreen extends ContainerScreen<ShulkerBoxContainer> {
    public ShulkerBoxScreen(ShulkerBoxContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
