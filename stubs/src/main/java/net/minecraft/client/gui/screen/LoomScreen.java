// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla LoomScreen, drawing nothing.
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.LoomContainer;
import net.minecraft.util.text.ITextComponent;

public class LoomScreen extends ContainerScreen<LoomContainer> {
    public LoomScreen(LoomContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
