/*
 * Carries a player's slot mover string from client to server, where it is applied and sent back
 * out. The constructor and toBytes read and write one string, so they must stay in step. handle
 * queues work on the server thread. That work writes the string into the sender's
 * PlayerData.mover, replaces it with the config's slotMover when CAN_CHANGE_MOVERS is off, and
 * sends the final value with the sender's func_110124_au to every player in that world.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.SlotMoverCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SlotMoverSPacket {

    private String value;


    public SlotMoverSPacket(PacketBuffer buf) {
        value=buf.func_218666_n();
    }

    public SlotMoverSPacket(String value) {this.value=value;}

    public void toBytes(PacketBuffer buf) {
        buf.func_180714_a(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (!sender.func_71121_q().func_201670_d()) {
                PlayerData data = ((IPlayerData)(sender)).getPlayerData();

                // If the sender has no PlayerData or the string is rejected, the mover is left as
                // it was and nothing is broadcast.
                if(data != null && ModUtils.stringExist(value)) {

                    data.mover=value;
                    // A locked config with no slotMover string does not stop the client's value
                    // from being stored.
                    if(!ConfigHolder.COMMON.CAN_CHANGE_MOVERS.get() && ModUtils.stringExist(ConfigHolder.COMMON.slotMover.get())){
                        data.mover=ConfigHolder.COMMON.slotMover.get();
                    }

                    for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
                        Networking.sendToClient(new SlotMoverCPacket(data.mover,false,sender.func_110124_au()), (ServerPlayerEntity)sp);
                    }

                }

            }
        });
        ctx.get().setPacketHandled(true);
    }

}
