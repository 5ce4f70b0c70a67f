/*
 * Sends a player's slot rotation array to the client, along with a flag asking the receiver to
 * save it. handle queues playerChanged on the client main thread. playerChanged replaces the
 * matching player's PlayerData.rotations. For the local player with the flag set, it also copies
 * each entry into the common config and assigns the array to ClientOnlyForgeSetup.slotRotations.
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

public class RotationsCPacket {
    private int[] value;
    private boolean setconfig;
    private UUID uuid;

    /**
     * Reads the array, the flag and the UUID in exactly the order toBytes writes them.
     */
    public RotationsCPacket(PacketBuffer buf) {
        value = buf.func_186863_b();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public RotationsCPacket(int[] value, boolean setConfigForClient, UUID uuid) {
        this.value = value;
        setconfig = setConfigForClient;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.func_186875_a(value);
        buf.writeBoolean(setconfig);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Deferred to the main thread and run only on the client dist.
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
                    // With a null array, both the player data and the config stay unchanged.
                    if(value!=null){
                        data.rotations = value;
                        if (target == Minecraft.func_71410_x().field_71439_g)
                            if (setconfig) {
                                // The loop runs to the received array's length, not the config's.
                                // An extra index throws inside its own try and is ignored; for
                                // example, 6 entries against 4 config values writes only indices 0
                                // to 3.
                                for(int i=0;i<data.rotations.length;i++){
                                    try{
                                        ConfigHolder.COMMON.rotations[i].set(data.rotations[i]);
                                    }catch (Exception ignored) {}
                                }
                                // This is assigned after the loop regardless of individual write
                                // failures, so the static field shares the array now held by the
                                // player data.
                                ClientOnlyForgeSetup.slotRotations=data.rotations;
                            }
                    }
                }
            }
        }
    }
}
