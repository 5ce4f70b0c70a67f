/*
 * Records which hand a client reports using by setting a marker in the sender's player data. It
 * then relays the same boolean to every player in the sender's world. That single boolean is the
 * whole wire format.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.HandActionCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class HandActionSPacket {

	private boolean value;

	public HandActionSPacket(PacketBuffer buf) {
		this.value = buf.readBoolean();
	}

	public HandActionSPacket(boolean value) {
		this.value = value;
	}

	public void toBytes(PacketBuffer buf) {
		buf.writeBoolean(value);
	}

	public void handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			if (!sender.func_71121_q().func_201670_d()) {
				PlayerData data = ((IPlayerData) sender).getPlayerData();
				if (data != null) {
					// true sets lastMainhandHit to 1 and false sets lastOffhandHit to 1; the other
					// field is left as it was.
					if(value) {
						data.lastMainhandHit = 1;
					}
					else {
						data.lastOffhandHit = 1;
					}
					
					// send to all
					for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
						// Each relayed packet pairs the received boolean with the sender's
						// func_110124_au() value.
						Networking.sendToClient(new HandActionCPacket(value, sender.func_110124_au()), (ServerPlayerEntity)sp);
					}
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}

}
