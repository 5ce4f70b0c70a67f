/*
 * Sets one player's whitelist string in client-side PlayerData from a packet. It mirrors the
 * string to the whitelist config and to ClientOnlyForgeSetup.whitelist when the player is the
 * local one and setconfig is true. toBytes writes value, setconfig and uuid in the order the
 * buffer constructor reads them back, and handle defers playerChanged to the client main thread.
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

public class WhitelistCPacket {
    private String value;
    private boolean setconfig;
    /**
     * Identifies the player among those the client lists. Data for a player not listed is dropped.
     */
    private UUID uuid;

    public WhitelistCPacket(PacketBuffer buf) {
        value = buf.func_218666_n();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public WhitelistCPacket(String value, boolean setConfigForClient, UUID uuid) {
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
        // The loop does not stop at the first match, so every listed player with this UUID is
        // updated.
        for (PlayerEntity target : Minecraft.func_71410_x().field_71441_e.func_217369_A()) {
            if (target.func_110124_au().equals(uuid)) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // Rejected values become "empty" instead of leaving the old whitelist in
                    // place.
                    if (ModUtils.stringExist(value)) {
                        data.whitelist = value;
                    }else{
                        data.whitelist = "empty";
                    }
                    // Other players get only the in-memory value. For the local player, a failing
                    // config set is caught, and ClientOnlyForgeSetup.whitelist is then not
                    // updated.
                    if(target == Minecraft.func_71410_x().field_71439_g && setconfig){
                        try {
                            ConfigHolder.COMMON.whitelist.set(data.whitelist);
                            ClientOnlyForgeSetup.whitelist = data.whitelist;
                        }catch (Exception exception){}
                    }
                }
            }
        }
    }
}
