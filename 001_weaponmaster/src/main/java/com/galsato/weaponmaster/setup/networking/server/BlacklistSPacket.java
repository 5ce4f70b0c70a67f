/*
 * Takes a blacklist string from a client, stores it in the sender's player data and sends the
 * result to every player in the sender's world. The buffer constructor and toBytes define the wire
 * format. handle applies the value on the main thread, and a server config flag can force the
 * configured blacklist in place of the client's value.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.BlacklistCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class BlacklistSPacket {

	private String value;

	public BlacklistSPacket(PacketBuffer buf) {
		this.value = buf.func_218666_n();
	}

	public BlacklistSPacket(String value) {
		this.value = value;
	}

	public void toBytes(PacketBuffer buf) {
		buf.func_180714_a(this.value);
	}

	public void handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			if (!sender.func_71121_q().func_201670_d()) {
				PlayerData data = ((IPlayerData)sender).getPlayerData();
				if (data != null) {
					// A value that fails ModUtils.stringExist is stored as the literal "empty", so
					// the field is always overwritten, even when the client sends nothing.
					if(ModUtils.stringExist(value)) {
						data.blacklist = value;
					}
					else {
						data.blacklist = "empty";
					}
					// With changes disallowed, the config value wins only if it exists; otherwise
					// the client's value set above stays.
					if(ConfigHolder.COMMON.CAN_CHANGE_BLACKLIST.get() == false) {
						if(ModUtils.stringExist(ConfigHolder.COMMON.blacklist.get())){
							data.blacklist = ConfigHolder.COMMON.blacklist.get();
						}
					}
					for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
						Networking.sendToClient(new BlacklistCPacket(data.blacklist, false, sender.func_110124_au()), (ServerPlayerEntity)sp);
					}
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}

}
