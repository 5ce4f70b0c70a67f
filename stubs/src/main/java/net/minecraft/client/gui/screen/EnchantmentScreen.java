// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla EnchantmentScreen, drawing nothing.
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.EnchantmentContainer;
import net.minecraft.util.text.ITextComponent;

public class EnchantmentScreen extends ContainerScreen<EnchantmentContainer> {
    public EnchantmentScreen(EnchantmentContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }
}
