/*
 * Adds one sound event, the electronic bell ring, to the given SoundEventMap.
 */
package dev.sam.signs_and_signals.util;

import dev.garvafen.ihatecores.registration.sounds.SoundEventMap;

public class ModSoundEvents {

    public static void create(SoundEventMap sounds) {
        sounds.put("block.safetran_type_3_electronic_bell.ring");
    }

}
