// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla AnvilScreen, drawing nothing.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.util.text.ITextComponent;

public class AnvilScreen extends ContainerScreen<RepairContainer> {
    public AnvilScreen(RepairContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
