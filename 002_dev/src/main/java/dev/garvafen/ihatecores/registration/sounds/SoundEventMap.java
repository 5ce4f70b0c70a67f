/*
 * Creates and stores sound events by name: put(name) builds a SoundEvent from getResource(name)
 * and hands it to the inherited put under that same name.
 */
package dev.garvafen.ihatecores.registration.sounds;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.events.InGameEventHandler;

import net.minecraft.util.SoundEvent;

public class SoundEventMap extends ForgeRegistryMap<SoundEvent> implements InGameEventHandler {
    public SoundEventMap() {
        super(SoundEvent.class);
    }

    public SoundEvent put(String name) {
        return put(name, new SoundEvent(getResource(name)));
    }
}
