/*
 * Sends one item stack for a single slot of a player's PlayerData.inventory to the client. handle
 * queues playerChanged on the client main thread, where the player whose UUID matches has the
 * stack written into that slot.
 */
package com.galsato.weaponmaster.setup.networking.client;

import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class ItemStackCPacket {
    private ItemStack value;
    private int slot;
    private UUID uuid;

    /**
     * Reads the stack, then the slot, then the UUID, matching the order in toBytes.
     */
    public ItemStackCPacket(PacketBuffer buf) {
        value = buf.func_150791_c();
        slot = buf.readInt();
        uuid = buf.func_179253_g();
    }

    public ItemStackCPacket(ItemStack stack, int slotnum, UUID uuid) {
        value = stack;
        slot = slotnum;
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.func_150788_a(value);
        buf.writeInt(slot);
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued for the main thread and run on the client dist only; marked handled at once.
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
                    // A null stack leaves the slot as it was. Otherwise the slot must lie between
                    // 0 and inventory.length - 1; for example, slot 3 needs an array of at least
                    // four entries.
                    if(value!=null){
                        data.inventory[slot] = value;
                    }
                }
            }
        }
    }
}
