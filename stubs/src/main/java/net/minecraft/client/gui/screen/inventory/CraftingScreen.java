// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla CraftingScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.WorkbenchContainer;
import net.minecraft.util.text.ITextComponent;

public class CraftingScreen extends ContainerScreen<WorkbenchContainer> {
    public CraftingScreen(WorkbenchContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
