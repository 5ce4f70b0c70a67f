// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla BeaconScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.BeaconContainer;
import net.minecraft.util.text.ITextComponent;

public class BeaconScreen extends ContainerScreen<BeaconContainer> {
    public BeaconScreen(BeaconContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
