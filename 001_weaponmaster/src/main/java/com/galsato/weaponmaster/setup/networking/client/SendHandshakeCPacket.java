/*
 * Gathers one player's display settings from the client config, plus that player's current items,
 * and forwards them to the server as a series of packets. The sender supplies only a UUID. handle
 * queues playerChanged on the client main thread, and playerChanged finds the listed player with
 * that UUID. It then fills arrays sized from WeaponMasterMod.maxDisplaySlotNum and sets the shared
 * WeaponMasterMod.isMultiplayer flag. Finally it sends one packet per setting, plus one
 * ItemStackSPacket per display slot.
 */
package com.galsato.weaponmaster.setup.networking.client;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.helper.ServerHelper;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.BlacklistSPacket;
import com.galsato.weaponmaster.setup.networking.server.HideTickSPacket;
import com.galsato.weaponmaster.setup.networking.server.ItemStackSPacket;
import com.galsato.weaponmaster.setup.networking.server.PositionsSPacket;
import com.galsato.weaponmaster.setup.networking.server.RotationsSPacket;
import com.galsato.weaponmaster.setup.networking.server.ScaleSPacket;
import com.galsato.weaponmaster.setup.networking.server.SelectedSlotSPacket;
import com.galsato.weaponmaster.setup.networking.server.SlotAttachmentSPacket;
import com.galsato.weaponmaster.setup.networking.server.SlotMoverSPacket;
import com.galsato.weaponmaster.setup.networking.server.ToggleSPacket;
import com.galsato.weaponmaster.setup.networking.server.UniqueItemSettingsSPacket;
import com.galsato.weaponmaster.setup.networking.server.WhitelistSPacket;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

//send all display data of this player to server
public class SendHandshakeCPacket {
    /**
     * The UUID chosen by the sender. It is the whole payload and picks which listed player the
     * data is collected for.
     */
    private UUID uuid;

    /**
     * Decodes the UUID written by toBytes. The two must keep the same order and format, or the
     * packet is read wrongly.
     */
    public SendHandshakeCPacket(PacketBuffer buf) {
        uuid = buf.func_179253_g();
    }

    public SendHandshakeCPacket(UUID uuid) {
        this.uuid = uuid;
    }

    public void toBytes(PacketBuffer buf) {
        buf.func_179252_a(uuid);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the lookup onto the main thread, and DistExecutor runs playerChanged
        // only on the client dist, so a dedicated server never touches the client-only Minecraft
        // class. The packet is marked handled at once, before the queued work runs.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::playerChanged));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public void playerChanged() {
        // Each listed player is compared by UUID. Only a match triggers collection, and a UUID
        // that matches nobody sends nothing.
        for (PlayerEntity sp : Minecraft.func_71410_x().field_71441_e.func_217369_A()) {
            if (sp.func_110124_au().equals(uuid)) {
                // The flag is set before the send block below, so that check is true whenever this
                // branch runs.
                WeaponMasterMod.isMultiplayer = true;
                // Three ints per slot: slot i uses entries 3i, 3i+1 and 3i+2, so slot 2 fills
                // indexes 6, 7 and 8. The rotations array is laid out the same way.
                int[] positionsTemp = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
                int[] rotationsTemp = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
                int[] scaleTemp = new int[WeaponMasterMod.maxDisplaySlotNum];
                // One entry more than the slot count. The extra last entry is filled after the
                // loop from the config entry at index maxDisplaySlotNum.
                int[] toggleSlotsTemp = new int[WeaponMasterMod.maxDisplaySlotNum + 1];
                ItemStack[] inventory = new ItemStack[WeaponMasterMod.maxDisplaySlotNum];
                // Slots are filled in ascending order. The index 10 branch depends on this,
                // because it reads entries 0 to 8 written by earlier passes.
                for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
                    toggleSlotsTemp[i] = ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[i].get() ? 1 : 0;
                    positionsTemp[i * 3] = ConfigHolder.COMMON.positions[i * 3].get();
                    positionsTemp[i * 3 + 1] = ConfigHolder.COMMON.positions[i * 3 + 1].get();
                    positionsTemp[i * 3 + 2] = ConfigHolder.COMMON.positions[i * 3 + 2].get();
                    rotationsTemp[i * 3] = ConfigHolder.COMMON.rotations[i * 3].get();
                    rotationsTemp[i * 3 + 1] = ConfigHolder.COMMON.rotations[i * 3 + 1].get();
                    rotationsTemp[i * 3 + 2] = ConfigHolder.COMMON.rotations[i * 3 + 2].get();
                    scaleTemp[i] = ConfigHolder.COMMON.scale[i].get();
                    // Index 9 takes its stack from func_184592_cb rather than the field_71071_by
                    // container. A null result becomes a placeholder stack, so the slot array
                    // holds no null.
                    if (i == 9) {
                        inventory[i] = sp.func_184592_cb() == null ? new ItemStack(Items.field_190931_a) : sp.func_184592_cb();
                    } else if (i == 10) {//set proj from the first shootable hotbar item
                        inventory[i] = new ItemStack(Items.field_190931_a);
                        // Picks the first of slots 0 to 8 holding a ShootableItem. With a bow in
                        // slot 3, slot 10 becomes ServerHelper.getProjectile for that bow; with
                        // none, slot 10 keeps the placeholder stack.
                        for (int j = 0; j < 9; j++) {
                            if (inventory[j] != null && inventory[j].func_77973_b() instanceof ShootableItem) {
                                inventory[i] = ServerHelper.getProjectile(sp, inventory[j]);
                                break;
                            }
                        }
                    } else {
                        // Any other index reads container slot i, replacing null with the
                        // placeholder stack.
                        inventory[i] = sp.field_71071_by.func_70301_a(i) == null ? new ItemStack(Items.field_190931_a) : sp.field_71071_by.func_70301_a(i);
                    }
                }
                toggleSlotsTemp[WeaponMasterMod.maxDisplaySlotNum] = ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[WeaponMasterMod.maxDisplaySlotNum].get() ? 1 : 0;
                int hideTick = ConfigHolder.COMMON.hideTick.get();
                // Taken from the player's container field at the moment of the handshake, not from
                // the config.
                int selectedSlot = sp.field_71071_by.field_70461_c;
                String slotAttachment = ConfigHolder.COMMON.slot_attachment.get();
                String slotMover = ConfigHolder.COMMON.slotMover.get();
                String blacklist = ConfigHolder.COMMON.blacklist.get();
                String whitelist = ConfigHolder.COMMON.whitelist.get();
                String uniqueItemSettings = ConfigHolder.COMMON.uniqueItemDisplay.get();

                if (WeaponMasterMod.isMultiplayer) {//send client data to server
                    Networking.sendToServer(new PositionsSPacket(positionsTemp));
                    Networking.sendToServer(new RotationsSPacket(rotationsTemp));
                    Networking.sendToServer(new ScaleSPacket(scaleTemp));
                    Networking.sendToServer(new ToggleSPacket(toggleSlotsTemp));
                    // Sends one ItemStackSPacket per display slot, each tagged with its slot index
                    // i.
                    for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
                        Networking.sendToServer(new ItemStackSPacket(inventory[i], i));
                    }
                    Networking.sendToServer(new HideTickSPacket(hideTick));
                    Networking.sendToServer(new SelectedSlotSPacket(selectedSlot));
                    Networking.sendToServer(new SlotAttachmentSPacket(slotAttachment));
                    Networking.sendToServer(new SlotMoverSPacket(slotMover));
                    Networking.sendToServer(new BlacklistSPacket(blacklist));
                    Networking.sendToServer(new WhitelistSPacket(whitelist));
                    Networking.sendToServer(new UniqueItemSettingsSPacket(uniqueItemSettings));
                }
            }
        }
    }
}
