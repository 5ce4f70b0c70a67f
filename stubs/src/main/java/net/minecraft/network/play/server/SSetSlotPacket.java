// Stand-in for Minecraft 1.16.5 (not the real code): tells the client one slot's stack.
package net.minecraft.network.play.server;

import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;

public class SSetSlotPacket implements IPacket<Object> {
    private final int windowId;
    private final int slot;
    private final ItemStack item;

    public SSetSlotPacket(int windowId, int slot, ItemStack item) {
        this.windowId = windowId;
        this.slot = slot;
        this.item = item.func_77946_l();
    }

    public int func_149173_d() { return slot; }

    /** The client's handling: the stack goes into the slot of its open menu if that is the packet's window. */
    public void apply(Container menu) {
        if (menu.field_75152_c == windowId) menu.func_75139_a(slot).func_75215_d(item.func_77946_l());
    }
}
