// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla SmithingTableScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.SmithingTableContainer;
import net.minecraft.util.text.ITextComponent;

public class SmithingTableScreen extends ContainerScreen<SmithingTableContainer> {
    public SmithingTableScreen(SmithingTableContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
