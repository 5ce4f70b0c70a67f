/*
 * Holds one player's display state: per-slot transforms, visibility flags, display inventory, and
 * the settings strings the server packets overwrite and broadcast. Array sizes follow
 * WeaponMasterMod.maxDisplaySlotNum. tick advances two per-hand counters each time it is called.
 */
package com.galsato.weaponmaster.setup.playerdata;

import com.galsato.weaponmaster.WeaponMasterMod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

public class PlayerData {

    public PlayerData(){
        // Field initialisers run before this body, so inventory is already allocated here. Filling
        // it with Items.field_190931_a stacks keeps every slot non-null.
        for (int i = 0; i < this.inventory.length; i++) {
            this.inventory[i] = new ItemStack(Items.field_190931_a);
        }
    }

    /**
     * Three ints per slot, so slot n uses indices 3n to 3n+2. The same holds for rotations.
     */
    public int[] positions = new int[WeaponMasterMod.maxDisplaySlotNum*3];
    public int[] rotations = new int[WeaponMasterMod.maxDisplaySlotNum*3];
    public int[] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
    /**
     * One entry more than the slot count. ToggleSPacket requires exactly this length.
     */
    public int[] toggleSlots = new int[WeaponMasterMod.maxDisplaySlotNum+1];
    public int selectedSlot;
    public ItemStack[] inventory = new ItemStack[WeaponMasterMod.maxDisplaySlotNum];
    public String slotAttachments = "1-body,2-body,3-rleg,4-lleg,5-rleg,6-lleg,7-body,8-body,9-rleg,shield-body,banner-head,offhand-lleg,quiver-body";
    public String mover = "none,chest;z;+_none,chest,1;z;+_none,legs;x;-_none,legs;x;+_none,legs,3;x;-_none,legs,4;x;+_none,chest,legs,1;z;+_none,shield;z;+_none,legs,3,5;x;-_none;z;-_none;z;-_none,legs,4,6;x;+_none;z;+";
    public String whitelist = "empty";
    public String blacklist = "empty";
    public String uniqueItemDisplay = "empty";
    public int hideTick = 200;
    public int lastMainhandHit = 1;
    public int lastOffhandHit = 1;

    /**
     * Each counter resets to 1 while func_184587_cr holds and func_184600_cs names that hand.
     * Otherwise it grows by one per call up to hideTick+1 and stays there. With hideTick 200, that
     * is 201 after 200 calls. A counter at 0 or below never increases.
     */
    public void tick(PlayerEntity player){
        if(player.func_184587_cr() && player.func_184600_cs()== Hand.MAIN_HAND){
            lastMainhandHit=1;
        }else if(this.lastMainhandHit>0 && this.lastMainhandHit<=this.hideTick){
            this.lastMainhandHit++;
        }

        if(player.func_184587_cr() && player.func_184600_cs()== Hand.OFF_HAND){
            lastOffhandHit=1;
        }else if(this.lastOffhandHit>0 && this.lastOffhandHit<=this.hideTick){
            this.lastOffhandHit++;
        }
    }

    /**
     * Returns this same object, not a copy, so changes made through it affect the player's data.
     */
    public PlayerData getAllData(){
        return this;
    }

}
