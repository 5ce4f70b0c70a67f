/*
 * Client-side event handlers that hold the rendering settings and the per-hand use timers for the
 * local player. On login the static slot arrays and strings are filled from the common config, so
 * anything reading them sees the defaults below until the first join. Player ticks and left-clicks
 * reset or advance lastMainhandHit and lastOffhandHit, which climb from 1 up to hideTick + 1 after
 * a hand stops being used. A key binding opens WeaponMasterScreen, and logging out clears the
 * multiplayer flag that decides whether the hand-action packet is sent.
 */
package com.galsato.weaponmaster.setup.events_on_client;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.gui.WeaponMasterScreen;
import com.galsato.weaponmaster.setup.KeyHandler;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.HandActionSPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "weaponmaster_ydm", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientOnlyForgeSetup {



    /**
     * Three entries per display slot, indexed 0 to maxDisplaySlotNum*3 - 1 and overwritten from
     * config on login; scale holds one entry per slot.
     */
    public static int[] slotPositions = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
    public static int[] slotRotations = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
    public static int[] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
    public static int xRot, yRot, fakexRot, fakeyRot ,xPos,yPos;
    /**
     * Default used until login replaces it: comma-separated entries, each a slot name and a body
     * part joined by a dash.
     */
    public static String slotAttachment = "1-body,2-body,3-rleg,4-lleg,5-rleg,6-lleg,7-body,8-body,9-rleg,shield-body,banner-head,offhand-lleg,quiver-body";
    /**
     * Default used until onServerJoin replaces it with the configured string; entries are
     * separated by underscores.
     */
    public static String slotMover = "none,chest;z;+_none,chest,1;z;+_none,legs;x;-_none,legs;x;+_none,legs,3;x;-_none,legs,4;x;+_none,chest,legs,1;z;+_none,shield;z;+_none,legs,3,5;x;-_none;z;-_none;z;-_none,legs,4,6;x;+_none;z;+";
    public static int hideTick;
    public static String uniqueItemDisplay;
    public static String whitelist;
    public static String blacklist;

    /**
     * Tick counters per hand: 1 means the hand acted this tick, and they stop growing once past
     * hideTick, so with hideTick 3 the values after release run 1, 2, 3, 4 and then stay at 4.
     */
    public static int lastMainhandHit = 1;
    public static int lastOffhandHit = 1;

    @SubscribeEvent
    public static void clientInit(ClientPlayerNetworkEvent.LoggedOutEvent event) {
        // Clearing the flag on logout means handActionPacket sends nothing until the flag is set
        // again.
        WeaponMasterMod.isMultiplayer = false;
    }

    public static void handActionPacket(PlayerEntity p, boolean isMainhand, int num) {
        // Sends only while isMultiplayer is set; the packet carries just which hand acted.
        if (WeaponMasterMod.isMultiplayer) {
            Networking.sendToServer(new HandActionSPacket(isMainhand));
        }
    }

    @SubscribeEvent
    public static void clientInit(TickEvent.PlayerTickEvent e) {
        // The event fires for every player entity the client ticks, so other players return here
        // and only the local player's counters move.
        if (e.player != Minecraft.func_71410_x().field_71439_g) {
            return;
        }
        if (e.phase == TickEvent.Phase.END) {
            if (e.player.field_70170_p.func_201670_d()) {
                // While the local player is using an item in this hand the counter stays pinned at
                // 1; otherwise it counts up until it passes hideTick.
                if (e.player.func_184587_cr() && e.player.func_184600_cs() == Hand.MAIN_HAND) {
                    lastMainhandHit = 1;
                } else if (lastMainhandHit > 0 && lastMainhandHit <= hideTick) {
                    lastMainhandHit++;
                }

                if (e.player.func_184587_cr() && e.player.func_184600_cs() == Hand.OFF_HAND) {
                    lastOffhandHit = 1;
                } else if (lastOffhandHit > 0 && lastOffhandHit <= hideTick) {
                    lastOffhandHit++;
                }
            }
        }
    }

    @SubscribeEvent
    public static void hit(final InputEvent.MouseInputEvent event) {
        // Clicks while no local player exists or while the game is paused are ignored.
        if (Minecraft.func_71410_x().field_71439_g == null) {
            return;
        }
        if (Minecraft.func_71410_x().func_147113_T()) {
            return;
        }
        // A left-button press counts as a main-hand hit: it restarts the main-hand counter and, in
        // multiplayer, tells the server.
        if (event.getAction() == GLFW.GLFW_PRESS) {
            if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                lastMainhandHit = 1;
                handActionPacket(Minecraft.func_71410_x().field_71439_g, true, lastMainhandHit);
            }
        }
    }

    @SubscribeEvent
    public static void keyPressed(InputEvent.KeyInputEvent event) {
        // Checked on every key input event, so the screen opens whenever the bound key reads as
        // down.
        if (KeyHandler.OPEN_SCREEN.func_151470_d()) {

            Minecraft.func_71410_x().func_147108_a(new WeaponMasterScreen());
        }
        if (Minecraft.func_71410_x().field_71474_y.field_186718_X.func_151470_d()) {
        }
    }

    @SubscribeEvent
    public static void onServerJoin(ClientPlayerNetworkEvent.LoggedInEvent e) {

        // The loops expect the config lists to hold at least maxDisplaySlotNum*3 positions and
        // rotations and maxDisplaySlotNum scales; a shorter list throws an index error here.
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum * 3; i++) {
            slotPositions[i] = ConfigHolder.COMMON.positions[i].get();
            slotRotations[i] = ConfigHolder.COMMON.rotations[i].get();
        }
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            scale[i] = ConfigHolder.COMMON.scale[i].get();
        }
        slotAttachment = ConfigHolder.COMMON.slot_attachment.get();
        slotMover = ConfigHolder.COMMON.slotMover.get();
        hideTick = ConfigHolder.COMMON.hideTick.get();
        uniqueItemDisplay = ConfigHolder.COMMON.uniqueItemDisplay.get();
        whitelist = ConfigHolder.COMMON.whitelist.get();
        blacklist = ConfigHolder.COMMON.blacklist.get();
    }
}
