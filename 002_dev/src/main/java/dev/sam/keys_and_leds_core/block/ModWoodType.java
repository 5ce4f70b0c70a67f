/*
 * Registers the single rubber wood type in the given map.
 */
package dev.sam.keys_and_leds_core.block;

import dev.garvafen.ihatecores.registration.blocks.WoodTypeMap;

public class ModWoodType {
  public static void create(WoodTypeMap woodTypes) {
    woodTypes.put("rubber");
  }
}
