/*
 * Finds a projectile stack for a player's ShootableItem, and sends a target player's stored
 * PlayerData to one client as a series of packets. getProjectile tries two predicates taken from
 * the item in turn, then falls back on a flag of the player. sendAllDataToClient reads the
 * target's PlayerData through the IPlayerData cast. It then sends one packet per stored setting,
 * each carrying the target's func_110124_au() value. Both methods are static and keep no state of
 * their own.
 */
package com.galsato.weaponmaster.setup.helper;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.client.BlacklistCPacket;
import com.galsato.weaponmaster.setup.networking.client.HideTickCPacket;
import com.galsato.weaponmaster.setup.networking.client.ItemStackCPacket;
import com.galsato.weaponmaster.setup.networking.client.PositionsCPacket;
import com.galsato.weaponmaster.setup.networking.client.RotationsCPacket;
import com.galsato.weaponmaster.setup.networking.client.ScaleCPacket;
import com.galsato.weaponmaster.setup.networking.client.SelectedSlotCPacket;
import com.galsato.weaponmaster.setup.networking.client.SlotAttachmentCPacket;
import com.galsato.weaponmaster.setup.networking.client.SlotMoverCPacket;
import com.galsato.weaponmaster.setup.networking.client.ToggleCPacket;
import com.galsato.weaponmaster.setup.networking.client.UniqueItemSettingsCPacket;
import com.galsato.weaponmaster.setup.networking.client.WhitelistCPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;

public class ServerHelper {
    /**
     * Returns ItemStack.field_190927_a when the stack's item is not a ShootableItem, so callers
     * get that stack rather than null for any other item.
     */
    public static ItemStack getProjectile(PlayerEntity player, ItemStack shootable) {
            if (!(shootable.func_77973_b() instanceof ShootableItem)) {
                return ItemStack.field_190927_a;
            } else {
                Predicate<ItemStack> predicate = ((ShootableItem)shootable.func_77973_b()).func_220006_d();
                // The first predicate is checked through ShootableItem.func_220005_a, and its
                // result is returned unless func_190926_b is true for it.
                ItemStack heldProjectile = ShootableItem.func_220005_a(player, predicate);
                if (!heldProjectile.func_190926_b()) {
                    return heldProjectile;
                } else {
                    // The second pass switches to the item's other predicate and tests slots from
                    // 0 up to func_70302_i_() minus one, so the lowest matching slot wins; for
                    // example, matches in slots 3 and 9 return slot 3's stack.
                    predicate = ((ShootableItem)shootable.func_77973_b()).func_220004_b();

                    for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                        ItemStack slotStack = player.field_71071_by.func_70301_a(i);
                        if (predicate.test(slotStack)) {
                            return slotStack;
                        }
                    }

                    // Reached only when neither pass matched. A new Items.field_151032_g stack is
                    // built when the player's field_71075_bZ.field_75098_d flag is set; otherwise
                    // ItemStack.field_190927_a is returned.
                    return player.field_71075_bZ.field_75098_d ? new ItemStack(Items.field_151032_g) : ItemStack.field_190927_a;
                }
            }
        }

    /**
     * target is whose data is read and player is who receives it. The cast throws
     * ClassCastException if target does not implement IPlayerData.
     */
    static public void sendAllDataToClient(PlayerEntity target, ServerPlayerEntity player) {
        PlayerData data = ((IPlayerData) target).getPlayerData();
        // A null PlayerData sends nothing. Each nullable setting below is likewise skipped when
        // null, so only set values produce packets.
        if (data != null) {
            if (data.positions != null)
                Networking.sendToClient(new PositionsCPacket(data.positions, false, target.func_110124_au()), player);
            if (data.rotations != null)
                Networking.sendToClient(new RotationsCPacket(data.rotations, false, target.func_110124_au()), player);
            if (data.scale != null)
                Networking.sendToClient(new ScaleCPacket(data.scale, false, target.func_110124_au()), player);
            if (data.toggleSlots != null)
                Networking.sendToClient(new ToggleCPacket(data.toggleSlots, false, target.func_110124_au()), player);
            // Sends each non-null entry of slots 0 to maxDisplaySlotNum minus one together with
            // its index. The inventory array needs at least that many entries, or the loop throws
            // ArrayIndexOutOfBoundsException.
            for(int i=0;i< WeaponMasterMod.maxDisplaySlotNum;i++)
            {
                if (data.inventory[i] != null)
                    Networking.sendToClient(new ItemStackCPacket(data.inventory[i],i, target.func_110124_au()), player);
            }
            // hideTick and selectedSlot have no null check, so these two packets go out on every
            // call where PlayerData exists.
            Networking.sendToClient(new HideTickCPacket(data.hideTick, false, target.func_110124_au()), player);
            Networking.sendToClient(new SelectedSlotCPacket(data.selectedSlot, target.func_110124_au()), player);
            if (data.slotAttachments != null)
                Networking.sendToClient(new SlotAttachmentCPacket(data.slotAttachments, false, target.func_110124_au()), player);
            if (data.mover != null)
                Networking.sendToClient(new SlotMoverCPacket(data.mover, false, target.func_110124_au()), player);
            if (data.blacklist != null)
                Networking.sendToClient(new BlacklistCPacket(data.blacklist, false, target.func_110124_au()), player);
            if (data.whitelist != null)
                Networking.sendToClient(new WhitelistCPacket(data.whitelist, false, target.func_110124_au()), player);
            if (data.uniqueItemDisplay != null)
                Networking.sendToClient(new UniqueItemSettingsCPacket(data.uniqueItemDisplay, false, target.func_110124_au()), player);
        }
    }
}
