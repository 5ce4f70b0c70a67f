/*
 * Defines three custom statistics as static fields, each registered by makeCustomStat while the
 * class is initialised. Calling create forces that initialisation.
 */
package dev.sam.keys_and_leds_core.stats;

import net.minecraft.stats.IStatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ModStats extends Stats {

  public static final ResourceLocation INTERACT_WITH_ALLOY_FURNACE =
      makeCustomStat("interact_with_alloy_furnace", IStatFormatter.field_223218_b_);
  public static final ResourceLocation OPEN_LEAD_LINED_BARREL =
      makeCustomStat("open_lead_lined_barrel", IStatFormatter.field_223218_b_);
  public static final ResourceLocation CLEAN_TOOL =
      makeCustomStat("clean_tool", IStatFormatter.field_223218_b_);

  /**
   * Registers the id in the registry named by field_212623_l, then registers it with the formatter
   * through field_199092_j, and returns the id. The single-argument ResourceLocation has no
   * namespace, so the id falls under the default minecraft one.
   */
  private static ResourceLocation makeCustomStat(String name, IStatFormatter format) {
    ResourceLocation resourcelocation = new ResourceLocation(name);
    Registry.func_218325_a(Registry.field_212623_l, name, resourcelocation);
    Stats.field_199092_j.func_199077_a(resourcelocation, format);
    return resourcelocation;
  }

  /**
   * Loads the class, which registers the stats above.
   */
  public static void create() {}
}
