/*
 * Carries a player's whitelist string from client to server, where it is applied and sent back
 * out. The constructor and toBytes share a single string layout. handle queues work that stores
 * the value in the sender's PlayerData.whitelist, using "empty" when ModUtils.stringExist rejects
 * it. It applies the config whitelist when CAN_CHANGE_WHITELIST is off and the config string
 * exists. Finally it sends a WhitelistCPacket with the outcome to every player in the sender's
 * world.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.WhitelistCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class WhitelistSPacket {

    private String value;


    public WhitelistSPacket(PacketBuffer buf) {
        value=buf.func_218666_n();
    }

    public WhitelistSPacket(String value) {this.value=value;}

    public void toBytes(PacketBuffer buf) {
        buf.func_180714_a(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (!sender.func_71121_q().func_201670_d()) {
                PlayerData data = ((IPlayerData)(sender)).getPlayerData();

                if(data != null){
                    if(ModUtils.stringExist(value)) {
                        data.whitelist = value;
                    }else{
                        data.whitelist="empty";
                    }
                    // With changes locked but no config whitelist, the client's value (or "empty")
                    // is kept.
                    if(!ConfigHolder.COMMON.CAN_CHANGE_WHITELIST.get() && ModUtils.stringExist(ConfigHolder.COMMON.whitelist.get())){
                        data.whitelist=ConfigHolder.COMMON.whitelist.get();
                    }
                    for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
                        Networking.sendToClient(new WhitelistCPacket(data.whitelist,false,sender.func_110124_au()), (ServerPlayerEntity)sp);
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

}
