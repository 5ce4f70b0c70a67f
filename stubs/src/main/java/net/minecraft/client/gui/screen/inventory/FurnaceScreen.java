// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla FurnaceScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.FurnaceContainer;
import net.minecraft.util.text.ITextComponent;

public class FurnaceScreen extends ContainerScreen<FurnaceContainer> {
    public FurnaceScreen(FurnaceContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
