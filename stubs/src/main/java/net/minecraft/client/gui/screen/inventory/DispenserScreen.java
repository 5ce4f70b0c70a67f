// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla DispenserScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.DispenserContainer;
import net.minecraft.util.text.ITextComponent;

public class DispenserScreen extends ContainerScreen<DispenserContainer> {
    public DispenserScreen(DispenserContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
