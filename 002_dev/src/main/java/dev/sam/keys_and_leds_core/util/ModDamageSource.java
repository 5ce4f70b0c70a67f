/*
 * Holds one shared DamageSource with id "radiation", adjusted by func_76348_h at class
 * initialisation.
 */
package dev.sam.keys_and_leds_core.util;

import net.minecraft.util.DamageSource;

public class ModDamageSource {
    public static final DamageSource RADIATION = new DamageSource("radiation").func_76348_h();
}
