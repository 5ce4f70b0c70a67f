/*
 * Carries a player's per-slot visibility flags from client to server as an int array. handle
 * queues work that checks the array's size and stores it in the sender's PlayerData. When the
 * config forbids hiding items, it forces the flags from TOGGLE_SLOT_MODEL. It then sends the
 * resulting flags to every player in the sender's world as a ToggleCPacket.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.ToggleCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ToggleSPacket {

    private int[] value;


    public ToggleSPacket(PacketBuffer buf) {
        value=buf.func_186863_b();
    }

    public ToggleSPacket(int[] value) {this.value=value;}

    public void toBytes(PacketBuffer buf) {
        buf.func_186875_a(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (!sender.func_71121_q().func_201670_d()) {
                PlayerData data = ((IPlayerData)(sender)).getPlayerData();
                // The length must be maxDisplaySlotNum+1, the same size PlayerData allocates for
                // toggleSlots. A null or wrongly sized array is dropped without a reply.
                if(data != null && value != null && value.length == WeaponMasterMod.maxDisplaySlotNum+1){
                    // The received array itself becomes the stored one, so the forcing loop below
                    // writes into it.
                    data.toggleSlots=value;
                    if(!(ConfigHolder.COMMON.CAN_HIDE_ITEMS.get())) {
                        if(ConfigHolder.COMMON.TOGGLE_SLOT_MODEL != null) {
                            // The loop stops at the shorter of the two lengths. For example, with
                            // 3 model entries and 10 flags, only indices 0 to 2 are forced (true
                            // becomes 1, false becomes 0) and the rest keep the client's values.
                            for (int i = 0; i < ConfigHolder.COMMON.TOGGLE_SLOT_MODEL.length && i < data.toggleSlots.length; i++) {
                                data.toggleSlots[i] = ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[i].get() ? 1 : 0;
                            }
                        }
                    }
                    for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
                        Networking.sendToClient(new ToggleCPacket(data.toggleSlots,false,sender.func_110124_au()), (ServerPlayerEntity)sp);
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

}
