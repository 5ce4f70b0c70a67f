/*
 * Stores a client's scale array for the sender and broadcasts it to every player in the sender's
 * world. Unlike positions and rotations, the array length stays fixed once set. The
 * CAN_CHANGE_SCALE lock overwrites entries in place rather than replacing the array.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.ScaleCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ScaleSPacket {

	private int[] value;

	public ScaleSPacket(PacketBuffer buf) {
		this.value = buf.func_186863_b();
	}

	public ScaleSPacket(int[] value) {
		this.value = value;
	}

	public void toBytes(PacketBuffer buf) {
		buf.func_186875_a(value);
	}

	public void handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			if (!sender.func_71121_q().func_201670_d()) {
				PlayerData data = ((IPlayerData)sender).getPlayerData();
				if (data != null) {
					// A new array is accepted only when no scale is stored yet or the lengths
					// match. With 3 stored entries, a 4-entry array is ignored and nothing is
					// sent.
					if(value != null && (data.scale == null || value.length == data.scale.length)) {
						data.scale = value;
						if(ConfigHolder.COMMON.CAN_CHANGE_SCALE.get() == false) {
							if(ConfigHolder.COMMON.scale != null) {
								// Only the first min(config length, array length) entries are
								// overwritten. A 2-entry config over a 3-entry array replaces
								// entries 0 and 1 and keeps the client's entry 2.
								for (int i=0; i<ConfigHolder.COMMON.scale.length && i<data.scale.length; i++)
								{
									data.scale[i] = ConfigHolder.COMMON.scale[i].get();
								}
							}
						}
						
						for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
							Networking.sendToClient(new ScaleCPacket(data.scale, false, sender.func_110124_au()), (ServerPlayerEntity)sp);
						}
					}
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}

}
