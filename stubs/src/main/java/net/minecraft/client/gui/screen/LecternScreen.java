// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla LecternScreen, drawing nothing.
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.LecternContainer;
import net.minecraft.util.text.ITextComponent;

public class LecternScreen extends ContainerScreen<LecternContainer> {
    public LecternScreen(LecternContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
