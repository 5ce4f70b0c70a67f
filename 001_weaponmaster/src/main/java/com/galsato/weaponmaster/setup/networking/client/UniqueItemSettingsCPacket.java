/*
 * Delivers a unique item display string for one player, which the client stores in that player's
 * PlayerData. When the player is the local one and setconfig is true, the stored value is also
 * written to the uniqueItemDisplay config and to ClientOnlyForgeSetup. Value, flag and UUID go
 * into the buffer in that order and are read back the same way.
 */
package com.galsato.weaponmaster.setup.networking.client;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class UniqueItemSettingsCPacket{
    private String value;
    private boolean setconfig;
    private UUID uuid;

    public UniqueItemSettingsCPacket(PacketBuffer buf) {
        value = buf.func_218666_n();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public UniqueItemSettingsCPacket(String value, boolean setConfigForClient, UUID uuid) {
        this.value = value;
        this.setconfig = setConfigForClient;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.func_180714_a(value);
        buf.writeBoolean(setconfig);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::playerChanged));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public void playerChanged() {
        for (PlayerEntity target : Minecraft.func_71410_x().field_71441_e.func_217369_A()) {
            if (target.func_110124_au().equals(uuid)) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // A string that ModUtils.stringExist rejects is replaced by the literal
                    // "empty" rather than leaving the old value.
                    if (ModUtils.stringExist(value)) {
                        data.uniqueItemDisplay = value;
                    }else{
                        data.uniqueItemDisplay = "empty";
                    }
                    // This runs after either branch, so the "empty" default is also written to the
                    // config for the local player.
                    if(target == Minecraft.func_71410_x().field_71439_g && setconfig){
                        // Exceptions from the config set are swallowed. If it throws,
                        // ClientOnlyForgeSetup keeps its old value while PlayerData already has
                        // the new one.
                        try {
                            ConfigHolder.COMMON.uniqueItemDisplay.set(data.uniqueItemDisplay);
                            ClientOnlyForgeSetup.uniqueItemDisplay = data.uniqueItemDisplay;
                        }catch (Exception exception){}
                    }
                }
            }
        }
    }
}
