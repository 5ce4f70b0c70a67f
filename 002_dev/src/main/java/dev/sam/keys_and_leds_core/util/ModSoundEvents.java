/*
 * create hands five dotted sound keys, for the barrel, Geiger counter and lock util, to the
 * supplied SoundEventMap's put, one call each.
 */
package dev.sam.keys_and_leds_core.util;

import dev.garvafen.ihatecores.registration.sounds.SoundEventMap;

public class ModSoundEvents {

  public static void create(SoundEventMap sounds) {
    sounds.put("block.lead_lined_barrel.close");
    sounds.put("block.lead_lined_barrel.open");
    sounds.put("item.geiger_counter.click");
    sounds.put("item.lock_util.lock");
    sounds.put("item.lock_util.unlock");
  }
}
