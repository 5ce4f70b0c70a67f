/*
 * Delivers a blacklist string for one player, identified by UUID, to the client. handle queues
 * playerChanged on the main thread, and playerChanged stores the string in that player's
 * PlayerData. When the flag is set and the player is the local one, it also writes the string into
 * the common config and ClientOnlyForgeSetup.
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

public class BlacklistCPacket {
    private String value;
    private boolean setconfig;
    private UUID uuid;

    /**
     * Reads the string, then the flag, then the UUID, which is the order toBytes writes them; both
     * sides must change together or the fields will misalign.
     */
    public BlacklistCPacket(PacketBuffer buf) {
        value = buf.func_218666_n();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public BlacklistCPacket(String value, boolean setConfigForClient, UUID uuid) {
        this.value = value;
        setconfig = setConfigForClient;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.func_180714_a(value);
        buf.writeBoolean(setconfig);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The update is queued onto the main thread and runs only on the client dist; the packet
        // is marked handled right away, before the queued work has run.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                        () -> this::playerChanged));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public void playerChanged() {
        for (PlayerEntity target : Minecraft.func_71410_x().field_71441_e.func_217369_A()) {

            if (target.func_110124_au().equals(uuid)) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // Input that ModUtils.stringExist rejects is replaced by the literal "empty"
                    // before it is stored.
                    if (ModUtils.stringExist(value)) {
                        data.blacklist = value;
                    } else data.blacklist="empty";
                    // The config branch runs only when both checks pass: the target is the same
                    // object as the Minecraft instance's player field, and setconfig is true.
                    if (target == Minecraft.func_71410_x().field_71439_g)
                    if (setconfig) {
                        try{
                            // Both assignments share one try, so if the config set throws, the
                            // exception is discarded and ClientOnlyForgeSetup.blacklist is also
                            // left unchanged.
                            ConfigHolder.COMMON.blacklist.set(data.blacklist);
                            ClientOnlyForgeSetup.blacklist=data.blacklist;
                        }catch (Exception ignored) {}
                    }
                }
            }
        }
    }
}
