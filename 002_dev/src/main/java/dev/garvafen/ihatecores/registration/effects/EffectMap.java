/*
 * Registry map for status effects, passing the Effect class to the shared ForgeRegistryMap base.
 */
package dev.garvafen.ihatecores.registration.effects;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;

import net.minecraft.potion.Effect;

public class EffectMap extends ForgeRegistryMap<Effect> {
    public EffectMap() {
        super(Effect.class);
    }
}
