/*
 * Sends one player's hideTick integer to the client, along with a flag asking the receiver to
 * persist it. handle queues playerChanged on the client main thread. playerChanged copies the
 * value into the matching player's PlayerData and, for the local player when the flag is set, into
 * the common config and ClientOnlyForgeSetup.hideTick.
 */
package com.galsato.weaponmaster.setup.networking.client;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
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

public class HideTickCPacket {
    private int value;
    private boolean setconfig;
    private UUID uuid;

    /**
     * Reads the int, the flag and the UUID in the order toBytes writes them.
     */
    public HideTickCPacket(PacketBuffer buf) {
        value = buf.readInt();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public HideTickCPacket(int value, boolean setConfigForClient, UUID uuid) {
        this.value = value;
        setconfig = setConfigForClient;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.writeInt(value);
        buf.writeBoolean(setconfig);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs on the main thread and only on the client dist.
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
                    // The player data is updated for any player whose UUID matches, whether or not
                    // the config branch below applies.
                    data.hideTick = value;
                    // The config is written only when the target is the same object as the
                    // Minecraft instance's player field and setconfig is true.
                    if (target == Minecraft.func_71410_x().field_71439_g)
                        if (setconfig) {
                            try{
                                // If the config set throws, the ClientOnlyForgeSetup assignment is
                                // skipped as well, and the exception is discarded.
                                ConfigHolder.COMMON.hideTick.set(data.hideTick);
                            ClientOnlyForgeSetup.hideTick=data.hideTick;
                            }catch (Exception ignored) {}
                        }
                }
            }
        }
    }
}
