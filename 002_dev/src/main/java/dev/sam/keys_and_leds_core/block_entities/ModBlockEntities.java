/*
 * Registers three block entity factories by name in a BlockEntityMap. The uranium and sign entries
 * also list the blocks they serve, while the alloy furnace entry passes no block names.
 */
package dev.sam.keys_and_leds_core.block_entities;

import dev.garvafen.ihatecores.registration.block_entities.BlockEntityMap;
import dev.garvafen.ihatecores.registration.block_entities.ModSignBlockEntity;

public class ModBlockEntities {
  public static void create(BlockEntityMap BLOCK_ENTITIES) {
    BLOCK_ENTITIES.put("uranium_block", UraniumBlockEntity::new, "exposed_uranium_ore", "uranium_block");
    BLOCK_ENTITIES.put("rubber_sign", ModSignBlockEntity::new, "rubber_sign", "rubber_wall_sign");
    // Block entity, container, recipe type and block are all named alloy_furnace.
    BLOCK_ENTITIES.put("alloy_furnace", AlloyFurnaceBlockEntity::new);
  }
}
