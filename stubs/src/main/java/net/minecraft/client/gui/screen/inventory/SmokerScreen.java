// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla SmokerScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.SmokerContainer;
import net.minecraft.util.text.ITextComponent;

public class SmokerScreen extends ContainerScreen<SmokerContainer> {
    public SmokerScreen(SmokerContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
