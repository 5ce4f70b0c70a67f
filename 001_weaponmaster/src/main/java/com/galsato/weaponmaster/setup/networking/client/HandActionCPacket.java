/*
 * Tells the client that a player, identified by UUID, has just hit with the main hand or the
 * offhand. handle queues playerChanged on the client main thread, and playerChanged sets the
 * matching hit field in that player's PlayerData to 1.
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

public class HandActionCPacket {
    private boolean value;
    private UUID uuid;

    /**
     * Reads the boolean before the UUID, which mirrors the write order in toBytes.
     */
    public HandActionCPacket(PacketBuffer buf) {
        value = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public HandActionCPacket(boolean value, UUID uuid) {
        this.value = value;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.writeBoolean(value);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued for the main thread and executed on the client dist only; the packet is marked
        // handled immediately.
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
                    // A value of true sets lastMainhandHit to 1 and false sets lastOffhandHit to
                    // 1; the other field keeps whatever value it had.
                    if (value){
                        data.lastMainhandHit =1;
                    }else data.lastOffhandHit =1;
                }
            }
        }
    }
}
