/*
 * Carries one slot's item stack from a client to the server. The server writes the stack into the
 * sender's player data inventory and relays it to every player in the sender's world. toBytes
 * writes the stack before the slot index, and the buffer constructor must read them in that same
 * order.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.ItemStackCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ItemStackSPacket {

	private ItemStack value;
	private int slot;

	public ItemStackSPacket(PacketBuffer buf) {
		this.value = buf.func_150791_c();
		this.slot = buf.readInt();
	}

	public ItemStackSPacket(ItemStack stack, int slot) {
		this.value = stack;
		this.slot = slot;
	}

	public void toBytes(PacketBuffer buf) {
		buf.func_150788_a(value);
		buf.writeInt(slot);
	}

	public void handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			if (!sender.func_71121_q().func_201670_d()) {
				PlayerData data = ((IPlayerData)sender).getPlayerData();
				if (data != null) {
					// The slot must index into data.inventory. With a length of 4, slots 0 to 3
					// are accepted and 4 or -1 are dropped. A dropped packet, like a null stack or
					// a null inventory, stores and sends nothing.
					if(value != null && data.inventory != null && slot >= 0 && slot < data.inventory.length) {
						data.inventory[slot] = value;
						// send to all
						for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
							Networking.sendToClient(new ItemStackCPacket(value, slot, sender.func_110124_au()), (ServerPlayerEntity)sp);
						}
					}
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}

}
