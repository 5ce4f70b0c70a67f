/*
 * Copies the server's common config values into the sender's player data, then sends that sender's
 * full set of display settings to nearby players. The packet carries no payload, so both
 * constructors and toBytes are empty, and its arrival alone triggers the work. handle runs in two
 * stages on the main thread. First it overwrites data fields from config, then it sends ten client
 * packets to each qualifying player, each built from the updated data.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.BlacklistCPacket;
import com.galsato.weaponmaster.setup.networking.client.HideTickCPacket;
import com.galsato.weaponmaster.setup.networking.client.PositionsCPacket;
import com.galsato.weaponmaster.setup.networking.client.RotationsCPacket;
import com.galsato.weaponmaster.setup.networking.client.ScaleCPacket;
import com.galsato.weaponmaster.setup.networking.client.SlotAttachmentCPacket;
import com.galsato.weaponmaster.setup.networking.client.SlotMoverCPacket;
import com.galsato.weaponmaster.setup.networking.client.ToggleCPacket;
import com.galsato.weaponmaster.setup.networking.client.UniqueItemSettingsCPacket;
import com.galsato.weaponmaster.setup.networking.client.WhitelistCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class GetServerConfigSettingsSPacket {

	public GetServerConfigSettingsSPacket(PacketBuffer buf) {

	}

	public GetServerConfigSettingsSPacket() {

	}

	public void toBytes(PacketBuffer buf) {

	}

	public void handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			// Work proceeds only when func_201670_d on the sender's world returns false. If the
			// player data is null, nothing is copied or sent.
			if (!sender.func_71121_q().func_201670_d()) {
				PlayerData data = ((IPlayerData) sender).getPlayerData();
				if (data != null) {
					if(ConfigHolder.COMMON.positions != null) {
						// The copy count is the shorter of the two lengths. A 5-entry config over
						// a 3-entry data array copies entries 0 to 2 and leaves the array's length
						// unchanged.
						for (int i=0; i<Math.min(ConfigHolder.COMMON.positions.length, data.positions.length); i++)
						{
							data.positions[i] = ConfigHolder.COMMON.positions[i].get();
						}
					}
					
					if(ConfigHolder.COMMON.rotations != null) {
						for (int i=0; i<Math.min(ConfigHolder.COMMON.rotations.length, data.rotations.length); i++)
						{
							data.rotations[i] = ConfigHolder.COMMON.rotations[i].get();
						}
					}

					if(ConfigHolder.COMMON.scale != null) {
						// Unlike the position and rotation loops, this loop and the toggle loop
						// run to the config length only. They rely on data.scale and
						// data.toggleSlots being at least as long as the config arrays.
						for (int i=0; i<ConfigHolder.COMMON.scale.length; i++)
						{
							data.scale[i] = ConfigHolder.COMMON.scale[i].get();
						}
					}

					if(ConfigHolder.COMMON.TOGGLE_SLOT_MODEL != null) {
						for (int i=0; i<ConfigHolder.COMMON.TOGGLE_SLOT_MODEL.length; i++)
						{
							// Booleans are stored as ints: true becomes 1 and false becomes 0.
							data.toggleSlots[i] = ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[i].get() == true ? 1 : 0;
						}
					}

					if(ConfigHolder.COMMON.hideTick != null) {
						data.hideTick = ConfigHolder.COMMON.hideTick.get();
					}
					// Each string setting is replaced only when the config value passes
					// ModUtils.stringExist; otherwise the player's existing string is kept.
					if(ModUtils.stringExist(ConfigHolder.COMMON.slot_attachment.get())) {
						data.slotAttachments = ConfigHolder.COMMON.slot_attachment.get();
					}
					if(ModUtils.stringExist(ConfigHolder.COMMON.slotMover.get())) {
						data.mover = ConfigHolder.COMMON.slotMover.get();
					}
					if(ModUtils.stringExist(ConfigHolder.COMMON.blacklist.get())) {
						data.blacklist = ConfigHolder.COMMON.blacklist.get();
					}
					if(ModUtils.stringExist(ConfigHolder.COMMON.whitelist.get())) {
						data.whitelist = ConfigHolder.COMMON.whitelist.get();
					}
					if(ModUtils.stringExist(ConfigHolder.COMMON.uniqueItemDisplay.get())) {
						data.uniqueItemDisplay = ConfigHolder.COMMON.uniqueItemDisplay.get();
					}
					
					for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
						// Only players for which func_70068_e(sender) returns less than 4000
						// receive the settings.
						if(sp.func_70068_e(sender) < 4000) {
							// All ten packets carry the sender's func_110124_au() value and the
							// flag true, while the single-setting handlers in this package send
							// false.
							Networking.sendToClient(new PositionsCPacket(data.positions, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new RotationsCPacket(data.rotations, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new ScaleCPacket(data.scale, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new ToggleCPacket(data.toggleSlots, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new HideTickCPacket(data.hideTick, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new SlotAttachmentCPacket(data.slotAttachments, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new SlotMoverCPacket(data.mover, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new BlacklistCPacket(data.blacklist, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new WhitelistCPacket(data.whitelist, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
							Networking.sendToClient(new UniqueItemSettingsCPacket(data.uniqueItemDisplay, true, sender.func_110124_au()), (ServerPlayerEntity)sp);
						}
					}
				}
			}
		});
		// setPacketHandled runs right away, outside the queued lambda, so the packet is marked
		// handled before the work above has run.
		ctx.get().setPacketHandled(true);
	}

}
