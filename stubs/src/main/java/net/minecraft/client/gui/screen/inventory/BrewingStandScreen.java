// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla BrewingStandScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.BrewingStandContainer;
import net.minecraft.util.text.ITextComponent;

public class BrewingStandScreen extends ContainerScreen<BrewingStandContainer> {
    public BrewingStandScreen(BrewingStandContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
