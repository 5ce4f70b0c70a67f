// Stand-in for Forge (not the real code): a player opened or closed a container.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;

public class PlayerContainerEvent extends PlayerEvent {
    private final Container container;

    public PlayerContainerEvent(PlayerEntity player, Container container) {
        super(player);
        this.container = container;
    }

    public Container getContainer() { return container; }

    public static class Open extends PlayerContainerEvent {
        public Open(PlayerEntity player, Container container) { super(player, container); }
    }

    public static class Close extends PlayerContainerEvent {
        public Close(PlayerEntity player, Container container) { super(player, container); }
    }
}
