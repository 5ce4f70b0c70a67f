/*
 * Carries a player's unique item display setting from client to server, where it is applied and
 * sent back out. handle queues work on the server thread that stores the string in the sender's
 * PlayerData. If the string is rejected, the literal "empty" is stored instead. The config value
 * then replaces it when CAN_CHANGE_UNIQUE_ITEM_SETTINGS is off. The result goes to every player in
 * the sender's world.
 */
package com.galsato.weaponmaster.setup.networking.server;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.UniqueItemSettingsCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UniqueItemSettingsSPacket {

    private String value;


    public UniqueItemSettingsSPacket(PacketBuffer buf) {
        value=buf.func_218666_n();
    }

    public UniqueItemSettingsSPacket(String value) {this.value=value;}

    public void toBytes(PacketBuffer buf) {
        buf.func_180714_a(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity sender = ctx.get().getSender();
            if (!sender.func_71121_q().func_201670_d()) {
                PlayerData data = ((IPlayerData)(sender)).getPlayerData();

                // Unlike the slot packets, a rejected string still leads to a store and a
                // broadcast, because it falls back to "empty".
                if(data != null){
                    if(ModUtils.stringExist(value)) {
                        data.uniqueItemDisplay = value;
                    }else{
                        data.uniqueItemDisplay="empty";
                    }
                    // For example, a client sends "" while changes are locked and the config holds
                    // a valid string. The stored value ends up as the config string, not "empty".
                    if(!ConfigHolder.COMMON.CAN_CHANGE_UNIQUE_ITEM_SETTINGS.get() && ModUtils.stringExist(ConfigHolder.COMMON.uniqueItemDisplay.get())){
                        data.uniqueItemDisplay=ConfigHolder.COMMON.uniqueItemDisplay.get();
                    }
                    for (PlayerEntity sp : ctx.get().getSender().func_71121_q().func_217369_A()) {
                        Networking.sendToClient(new UniqueItemSettingsCPacket(data.uniqueItemDisplay,false,sender.func_110124_au()), (ServerPlayerEntity)sp);
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

}
