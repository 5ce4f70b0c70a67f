// Stand-in for Minecraft 1.16.5 (not the real code): marks a screen that shows a container.
package net.minecraft.client.gui;

import net.minecraft.inventory.container.Container;

public interface IHasContainer<T extends Container> {
}
