/*
 * Carries one player's per-slot toggle flags as an int array and stores them, on the client, in
 * that player's PlayerData. For the local player with setconfig true, it also writes each flag
 * into the matching TOGGLE_SLOT_MODEL config entry. Serialization writes the array, the boolean
 * and the UUID in the order the buffer constructor reads them.
 */
package com.galsato.weaponmaster.setup.networking.client;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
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

public class ToggleCPacket {
    /**
     * Ints used as booleans: 1 means on, and any other number is treated as off.
     */
    private int[] value;
    private boolean setconfig;
    private UUID uuid;

    public ToggleCPacket(PacketBuffer buf) {
        value = buf.func_186863_b();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public ToggleCPacket(int[] value, boolean setConfigForClient, UUID uuid) {
        this.value = value;
        this.setconfig = setConfigForClient;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.func_186875_a(value);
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
                    // A null array leaves the stored toggles as they were.
                    if (value != null) {
                        // The received reference itself is stored, so data.toggleSlots and value
                        // are the same array.
                        data.toggleSlots = value;
                        if(target == Minecraft.func_71410_x().field_71439_g && setconfig){
                            // Loops over the received length, not the config length. Each index
                            // has its own try, so one failing set skips only that index. For
                            // example, value {1, 0, 2} sets entries 0, 1 and 2 to true, false and
                            // false.
                            for(int i = 0; i<data.toggleSlots.length; i++){
                                try {
                                    ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[i].set(value[i] == 1 ? true : false);
                                }catch (Exception exception){}
                            }
                        }
                    }
                }
            }
        }
    }
}
