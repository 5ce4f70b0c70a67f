/*
 * Registers the mod's ore and tree features. Each ore gets four lambdas that look up its vein
 * size, minimum height, maximum height and rarity in a config passed in later. Two rubber tree
 * variants share one schematic, leaves, log and extra height, and differ only in their config
 * prefix and attempt count.
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.features.FeatureMap;
import dev.garvafen.ihatecores.registration.features.old.ores.FeatureMapOLD;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public class ModFeatures {

  /**
   * Holds the reference to KeysAndLedsCore.COMMON_CONFIG taken when ModFeatures is initialized.
   * RubberTreeConfig reads from it.
   */
  private static final Config common = KeysAndLedsCore.COMMON_CONFIG;

  /**
   * Each key is built as the ore name plus a suffix, for example "copper_vein_size". Because the
   * values are read inside lambdas, they are looked up only when the map calls them.
   */
  public static void create(FeatureMapOLD feature) {
    feature.put("bauxite_ore",
        c -> c.getInt("bauxite_vein_size"),
        c -> c.getInt("bauxite_min_spawn_height"),
        c -> c.getInt("bauxite_max_spawn_height"),
        c -> c.getInt("bauxite_rarity"));

    feature.put("copper_ore",
        c -> c.getInt("copper_vein_size"),
        c -> c.getInt("copper_min_spawn_height"),
        c -> c.getInt("copper_max_spawn_height"),
        c -> c.getInt("copper_rarity"));

    feature.put("galena_ore",
        c -> c.getInt("galena_vein_size"),
        c -> c.getInt("galena_min_spawn_height"),
        c -> c.getInt("galena_max_spawn_height"),
        c -> c.getInt("galena_rarity"));

    feature.put("garnierite_ore",
        c -> c.getInt("garnierite_vein_size"),
        c -> c.getInt("garnierite_min_spawn_height"),
        c -> c.getInt("garnierite_max_spawn_height"),
        c -> c.getInt("garnierite_rarity"));

    feature.put("silver_ore",
        c -> c.getInt("silver_vein_size"),
        c -> c.getInt("silver_min_spawn_height"),
        c -> c.getInt("silver_max_spawn_height"),
        c -> c.getInt("silver_rarity"));

    feature.put("uranium_ore",
        c -> c.getInt("uranium_vein_size"),
        c -> c.getInt("uranium_min_spawn_height"),
        c -> c.getInt("uranium_max_spawn_height"),
        c -> c.getInt("uranium_rarity"));

    feature.put("sphalerite_ore",
        c -> c.getInt("sphalerite_vein_size"),
        c -> c.getInt("sphalerite_min_spawn_height"),
        c -> c.getInt("sphalerite_max_spawn_height"),
        c -> c.getInt("sphalerite_rarity"));

  }

  /**
   * A rubber tree whose spawn counts and biomes are the config's {prefix}_min_spawns, _max_spawns,
   * _average_spawns and _biomes, read on each use, so the values of the loaded file apply.
   */
  static class RubberTreeConfig extends StandardTreeFeatureConfig {
    /**
     * Start of every config key for this tree. For example, "rubber_common" gives
     * "rubber_common_min_spawns".
     */
    private final String prefix;

    RubberTreeConfig(List<ResourceLocation> schematics, String prefix) {
      super(schematics);
      this.prefix = prefix;
    }

    @Override
    public int minAmountPerChunk() { return common.getInt(prefix + "_min_spawns"); }

    @Override
    public int maxAmountPerChunk() { return common.getInt(prefix + "_max_spawns"); }

    @Override
    public double averageAmountPerChunk() { return common.getDouble(prefix + "_average_spawns"); }

    @Override
    public List<ResourceLocation> allowedBiomes() { return common.getList(prefix + "_biomes", ResourceLocation::new); }
  }

  /**
   * Two rubber tree variants share one schematic, log and leaves. Each reads its own spawn counts
   * and biomes from the config; the sparse one makes fewer attempts.
   */
  public static void create(FeatureMap feature) {

    // leaves must come first in the chain, because it is the only setter that returns
    // StandardTreeFeatureConfig. log and extraHeight return GenericTreeFeatureConfig, which has no
    // leaves setter. extraHeight(2) adds 0 to 2 logs under the schematic. The log state has
    // NATURAL set to true.
    feature.put("tree", "rubber_tree_common", new String[]{

            "trees/rubber_tree"
        }, schematics -> new RubberTreeConfig(schematics, "rubber_common"),
        c -> c.leaves(
                () -> KeysAndLedsCore.BLOCKS.get("rubber_leaves").func_176223_P())
            .log(() -> KeysAndLedsCore.BLOCKS.get("rubber_log").func_176223_P()
                .func_206870_a(ModBlockStateProperties.NATURAL, true))
            .extraHeight(2)
            .attempts(32)
    );

    // Uses the same chain as the common variant with 8 attempts, and reads its keys under the
    // prefix "rubber_sparse".
    feature.put("tree", "rubber_tree_sparse", new String[]{

            "trees/rubber_tree"
        }, schematics -> new RubberTreeConfig(schematics, "rubber_sparse"),
        c -> c.leaves(
                () -> KeysAndLedsCore.BLOCKS.get("rubber_leaves").func_176223_P())
            .log(() -> KeysAndLedsCore.BLOCKS.get("rubber_log").func_176223_P()
                .func_206870_a(ModBlockStateProperties.NATURAL, true))
            .extraHeight(2)
            .attempts(8)
    );

  }

}
