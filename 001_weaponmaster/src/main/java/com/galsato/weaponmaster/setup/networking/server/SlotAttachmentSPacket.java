/*
 * Carries a player's slot attachment string from client to server, where it is applied and sent
 * back out. The buffer constructor and toBytes each handle one string, so both ends must keep that
 * layout. handle runs its work on the server thread through enqueueWork. It stores the value in
 * the sender's PlayerData, lets the common config replace it when changes are locked, and sends
 * the result to every player in the sender's world as a SlotAttachmentCPacket.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.SlotAttachmentCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SlotAttachmentSPacket {

    private String value;


    public SlotAttachmentSPacket(PacketBuffer buf) {
        value=buf.func_218666_n();
    }

    public SlotAttachmentSPacket(String value) {this.value=value;}

    public void toBytes(PacketBuffer buf) {
        buf.func_180714_a(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (!sender.func_71121_q().func_201670_d()) {
                PlayerData data = ((IPlayerData)(sender)).getPlayerData();

                // If the sender has no PlayerData or ModUtils.stringExist rejects the value,
                // nothing is stored or sent.
                if(data != null && ModUtils.stringExist(value)) {

                    data.slotAttachments=value;
                    // The override applies only when the lock is on and a config string exists.
                    // With the lock on and no config string, the client's value is kept as sent.
                    if(!ConfigHolder.COMMON.CAN_CHANGE_ATTACHMENT.get() && ModUtils.stringExist(ConfigHolder.COMMON.slot_attachment.get())){
                        data.slotAttachments=ConfigHolder.COMMON.slot_attachment.get();
                    }

                    for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
                        Networking.sendToClient(new SlotAttachmentCPacket(data.slotAttachments,false,sender.func_110124_au()), (ServerPlayerEntity)sp);
                    }

                }

            }
        });
        // The packet is marked handled straight away, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }

}
