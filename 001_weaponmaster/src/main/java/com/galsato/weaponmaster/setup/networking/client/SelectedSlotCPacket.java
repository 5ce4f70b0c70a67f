/*
 * Sends a player's selected slot number to the client. handle queues playerChanged on the client
 * main thread, which stores the number in the PlayerData of the player whose UUID matches.
 */
package com.galsato.weaponmaster.setup.networking.client;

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

public class SelectedSlotCPacket {
    private int value;
    private UUID uuid;

    /**
     * Reads the int before the UUID, as toBytes writes them.
     */
    public SelectedSlotCPacket(PacketBuffer buf) {
        value = buf.readInt();
        uuid = buf.func_179253_g();
    }

    public SelectedSlotCPacket(int value, UUID uuid) {
        this.value = value;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.writeInt(value);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the main thread and run only on the client dist; marked handled at once.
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
                    // The value is stored as received, with no range check here, so any int,
                    // negative ones included, reaches selectedSlot.
                    data.selectedSlot = value;
                }
            }
        }
    }
}
