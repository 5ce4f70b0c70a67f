package dev.sam.simple_quality_of_life.config;

import dev.garvafen.ihatecores.registration.config.Config;

public class BuildConfig {
  
  public static void build(Config config){
    config.startSection("Entities")
      .comment("Entity Griefing Blacklist (Default: [minecraft:creeper,minecraft:ravager,minecraft:silverfish,minecraft:enderman,minecraft:ghast,minecraft:player])")
      .add("entity_blacklist", new String[]{"minecraft:creeper", "minecraft:ravager", "minecraft:silverfish", "minecraft:enderman", "minecraft:ghast", "minecraft:player"})
      .endSection() // End Entities
      .startSection("Sleep")
      .comment("Should players be allowed to sleep through storms? (Default: true)")
      .add("should_sleep_through_storms", true);
  }
  
}
