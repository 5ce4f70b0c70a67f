// Stand-in for Minecraft 1.16.5 (not the real code): tells the client one slot's stack.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;

public class SSetSlotPacket implements IPacket<Object> {
    private final int slot;

    public SSetSlotPacket(int windowId, int slot, ItemStack item) {
        this.slot = slot;
    }

    public int func_149173_d() { return slot; }
}
