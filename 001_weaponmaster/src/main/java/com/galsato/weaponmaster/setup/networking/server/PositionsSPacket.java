/*
 * Accepts a client's int array of positions for the sender, stores it in player data and
 * broadcasts the stored array to every player in the sender's world. When the config forbids
 * changing positions and rotations, the client's array is discarded and replaced by the configured
 * values before the broadcast.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.PositionsCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PositionsSPacket {

	private int[] value;

	public PositionsSPacket(PacketBuffer buf) {
		this.value = buf.func_186863_b();
	}

	public PositionsSPacket(int[] value) {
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
					// A null array ends the handler, so nothing is stored or sent.
					if(value != null) {
						data.positions = value;
						if(ConfigHolder.COMMON.CAN_CHANGE_POS_AND_ROT.get() == false) {
							if(ConfigHolder.COMMON.positions != null) {
								// The replacement is a fresh array sized to the config, so the
								// stored length follows the config rather than the client. A
								// client sending 6 values against a 3-entry config ends with
								// exactly those 3 config values. If the config array is null, the
								// client's array is kept.
								data.positions = new int[ConfigHolder.COMMON.positions.length];
								for (int i=0; i<ConfigHolder.COMMON.positions.length && i<data.positions.length; i++)
								{
									data.positions[i] = ConfigHolder.COMMON.positions[i].get();
								}
							}
						}
						
						for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
							Networking.sendToClient(new PositionsCPacket(data.positions, false, sender.func_110124_au()), (ServerPlayerEntity)sp);
						}
					}
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}

}
