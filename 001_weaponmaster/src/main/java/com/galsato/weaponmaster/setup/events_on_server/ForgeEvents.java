/*
 * Server-side handlers that keep each player's PlayerData and the copy held by clients in step.
 * Cloning moves the data object to the new entity; respawn, dimension change and the start of
 * tracking push the full data through ServerHelper.sendAllDataToClient, and login sends a
 * handshake with the player's unique id. Every server tick the selected slot, hotbar, offhand and
 * current ammo are compared with the cached PlayerData, and only changes are broadcast to nearby
 * players, using inventory indexes 0 to 8 for the hotbar, 9 for the offhand and 10 for ammo.
 */
package com.galsato.weaponmaster.setup.events_on_server;

import com.galsato.weaponmaster.setup.helper.ServerHelper;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.ItemStackCPacket;
import com.galsato.weaponmaster.setup.networking.client.SelectedSlotCPacket;
import com.galsato.weaponmaster.setup.networking.client.SendHandshakeCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "weaponmaster_ydm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {


    /**
     * The original entity is revived before its data is read and removed once the new entity has
     * been handed the reference to it.
     */
    @SubscribeEvent
    public static void onPlayerDeath(PlayerEvent.Clone event) {
        //copy the player data over to the new entity
        event.getOriginal().revive();
        ((IPlayerData) event.getEntity()).setPlayerData(((IPlayerData) event.getOriginal()).getPlayerData());
        event.getOriginal().remove(true);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Only the logical server sends data; client-side firings of these events return at once.
        if (event.getEntity().field_70170_p.func_201670_d())
            return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
        PlayerEntity target = event.getPlayer();
        // target and player are the same entity here, so the player is sent its own data again
        // after respawning.
        ServerHelper.sendAllDataToClient(target, player);
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity().field_70170_p.func_201670_d())
            return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
        PlayerEntity target = event.getPlayer();
        ServerHelper.sendAllDataToClient(target, player);
    }

    @SubscribeEvent
    public static void onPlayerEntityStartTracking(PlayerEvent.StartTracking event) {
        // Tracking fires for every entity type; only players carry PlayerData to send.
        if (!(event.getTarget() instanceof PlayerEntity)) {
            return;
        }
        if (event.getEntity().field_70170_p.func_201670_d())
            return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
        PlayerEntity target = (PlayerEntity) event.getTarget();
        // The tracked player's data is sent along with the server player who started tracking it.
        ServerHelper.sendAllDataToClient(target, player);
    }

    @SubscribeEvent
    public static void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity playerEntity = event.getPlayer();
        if (playerEntity != null) {
            // The handshake carries the joining player's unique id and goes to that player only.
            Networking.sendToClient(new SendHandshakeCPacket(playerEntity.func_110124_au()), (ServerPlayerEntity) playerEntity);
        }
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            if (!event.player.field_70170_p.func_201670_d()) {
                PlayerEntity mainPlr = event.player;
                if (mainPlr != null && ((IPlayerData) mainPlr).getPlayerData() != null && mainPlr.field_71071_by != null) {
                    PlayerData data = ((IPlayerData) mainPlr).getPlayerData();
                    // A changed hotbar selection is stored and broadcast; the owner is included
                    // because its own squared distance to itself is 0.
                    if (mainPlr.field_71071_by.field_70461_c != data.selectedSlot) {
                        data.selectedSlot = mainPlr.field_71071_by.field_70461_c;
                        for (PlayerEntity sp : mainPlr.field_70170_p.func_217369_A()) {
                            // A squared distance below 4000 decides who receives updates, and the
                            // same threshold is used for every broadcast below.
                            if (sp.func_70068_e(mainPlr) < 4000) {
                                Networking.sendToClient(new SelectedSlotCPacket(mainPlr.field_71071_by.field_70461_c, mainPlr.func_110124_au()), (ServerPlayerEntity) sp);
                            }
                        }
                    }
                    for (int i = 0; i < 9; i++) {
                        if (mainPlr.field_71071_by.func_70301_a(i) != null) {
                            // Each slot is compared with its cached stack and the cache is
                            // refreshed only on a difference, so an unchanged slot sends nothing.
                            if (!mainPlr.field_71071_by.func_70301_a(i).equals(data.inventory[i], false)) {
                                data.inventory[i] = mainPlr.field_71071_by.func_70301_a(i).func_77946_l();
                                for (PlayerEntity sp : mainPlr.field_70170_p.func_217369_A()) {
                                    if (sp.func_70068_e(mainPlr) < 4000) {
                                        Networking.sendToClient(new ItemStackCPacket(data.inventory[i], i, mainPlr.func_110124_au()), (ServerPlayerEntity) sp);
                                    }
                                }
                            }
                        }
                    }
                    // The offhand follows the same compare, store and broadcast steps using cache
                    // index 9.
                    if (mainPlr.func_184592_cb() != null) {
                        if (!mainPlr.func_184592_cb().equals(data.inventory[9], false)) {
                            data.inventory[9] = mainPlr.func_184592_cb().func_77946_l();
                            for (PlayerEntity sp : mainPlr.field_70170_p.func_217369_A()) {
                                if (sp.func_70068_e(mainPlr) < 4000) {
                                    Networking.sendToClient(new ItemStackCPacket(data.inventory[9], 9, mainPlr.func_110124_au()), (ServerPlayerEntity) sp);
                                }
                            }
                        }
                    }

                    //if the hotbar holds a ranged weapon, track its ammo in data[10], else make data[10] empty
                    boolean holdsShootable = false;
                    // holdsShootable is set for any ShootableItem, even when its projectile matches. The
                    // loop breaks at the first ShootableItem. inventory[10] must never be
                    // null here.
                    for (int i = 0; i < 9; i++) {
                        if (data.inventory[i] != null) {
                            if (data.inventory[i].func_77973_b() instanceof ShootableItem) {
                                holdsShootable = true;
                                // getProjectile is asked for the ammo that this first ranged item
                                // would use, and only that stack is compared with index 10.
                                ItemStack stack = ServerHelper.getProjectile(mainPlr, data.inventory[i]);
                                if (!data.inventory[10].equals(stack, false)) {
                                    data.inventory[10] = stack.func_77946_l();
                                    holdsShootable = true;
                                    for (PlayerEntity sp : mainPlr.field_70170_p.func_217369_A()) {
                                        if (sp.func_70068_e(mainPlr) < 4000) {

                                            Networking.sendToClient(new ItemStackCPacket(stack, 10, mainPlr.func_110124_au()), (ServerPlayerEntity) sp);
                                        }
                                    }
                                    break;
                                }
                                break;
                            }
                        }
                    }
                    // With no ranged item in the hotbar, index 10 is reset to the empty stack and
                    // broadcast once; later ticks find it already empty and send nothing.
                    if (!holdsShootable && !data.inventory[10].equals(ItemStack.field_190927_a, false)) {
                        data.inventory[10] = ItemStack.field_190927_a;
                        for (PlayerEntity sp : mainPlr.field_70170_p.func_217369_A()) {
                            if (sp.func_70068_e(mainPlr) < 4000) {
                                Networking.sendToClient(new ItemStackCPacket(ItemStack.field_190927_a, 10, mainPlr.func_110124_au()), (ServerPlayerEntity) sp);
                            }
                        }
                    }
                }
            }
        }
    }

}
