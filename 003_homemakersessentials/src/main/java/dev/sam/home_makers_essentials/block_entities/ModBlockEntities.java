/*
 * Registers the night detector, path light and mailbox block entity types, each under a key with
 * its constructor and a name string.
 */
package dev.sam.home_makers_essentials.block_entities;

import dev.garvafen.ihatecores.registration.block_entities.BlockEntityMap;

public class ModBlockEntities {

  public static void create(BlockEntityMap blockEntities) {
    blockEntities.put("night_detector", NightDetectorBlockEntity::new, "night_detector");
    blockEntities.put("path_light", PathLightBlockEntity::new, "path_light");
    blockEntities.put("mailbox", MailboxBlockEntity::new, "mailbox");
  }
}
