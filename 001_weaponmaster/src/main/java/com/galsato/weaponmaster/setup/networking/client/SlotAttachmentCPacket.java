/*
 * Applies a slot attachment string received for one player to that player's PlayerData on the
 * client. When the flag is set and the player is the local one, it also stores the string in the
 * client config and in ClientOnlyForgeSetup. The buffer constructor and toBytes read and write
 * value, flag and UUID in the same order. handle runs playerChanged on the client main thread.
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

public class SlotAttachmentCPacket {
    private String value;
    private boolean setconfig;
    private UUID uuid;

    public SlotAttachmentCPacket(PacketBuffer buf) {
        value = buf.func_218666_n();
        setconfig = buf.readBoolean();
        uuid = buf.func_179253_g();
    }

    public SlotAttachmentCPacket(String value, boolean setConfigForClient, UUID uuid) {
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
                // The player entity is cast to IPlayerData to reach its PlayerData. Null data
                // means the update is skipped.
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // A value that ModUtils.stringExist rejects leaves both PlayerData and the
                    // config unchanged.
                    if (ModUtils.stringExist(value)) {
                        data.slotAttachments = value;
                        // Only the Minecraft instance's own player, with setconfig true, writes
                        // the value to the config; other players' data changes in memory only. Any
                        // exception from the config set is swallowed, so ClientOnlyForgeSetup
                        // stays unchanged if the set throws first.
                        if(target == Minecraft.func_71410_x().field_71439_g && setconfig){
                            try {
                                ConfigHolder.COMMON.slot_attachment.set(data.slotAttachments);
                                ClientOnlyForgeSetup.slotAttachment = data.slotAttachments;
                            }catch (Exception exception){}
                        }
                    }
                }
            }
        }
    }
}
