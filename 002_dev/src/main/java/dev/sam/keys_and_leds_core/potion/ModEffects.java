/*
 * Registers one harmful radiation effect, with its colour value, under the key radiation in the
 * given map.
 */
package dev.sam.keys_and_leds_core.potion;

import dev.garvafen.ihatecores.registration.effects.EffectMap;

import net.minecraft.potion.EffectType;

public class ModEffects {
    public static void create(EffectMap effects) {
        effects.put("radiation", new Radiation(EffectType.HARMFUL, 0x30F038));
    }
}
