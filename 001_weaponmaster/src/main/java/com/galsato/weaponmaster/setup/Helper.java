/*
 * Copies the per-slot positions, rotations and scales, plus the attachment and mover strings, from
 * ClientOnlyForgeSetup's static fields into ConfigHolder.COMMON's config values.
 */
package com.galsato.weaponmaster.setup;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;

public class Helper {

    public static void setData() {
        // Any exception stops the copy where it happened and is discarded; entries set before that
        // point keep their new values.
        try {

            for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum * 3; i++) {
                ConfigHolder.COMMON.positions[i].set(ClientOnlyForgeSetup.slotPositions[i]);
                ConfigHolder.COMMON.rotations[i].set(ClientOnlyForgeSetup.slotRotations[i]);
            }

            for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {

                ConfigHolder.COMMON.scale[i].set(ClientOnlyForgeSetup.scale[i]);
            }

            ConfigHolder.COMMON.slot_attachment.set(ClientOnlyForgeSetup.slotAttachment);
            ConfigHolder.COMMON.slotMover.set(ClientOnlyForgeSetup.slotMover);
        }catch (Exception ex){
        }
    }
}
