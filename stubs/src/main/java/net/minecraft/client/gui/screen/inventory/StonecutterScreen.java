// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla StonecutterScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.StonecutterContainer;
import net.minecraft.util.text.ITextComponent;

public class StonecutterScreen extends ContainerScreen<StonecutterContainer> {
    public StonecutterScreen(StonecutterContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
