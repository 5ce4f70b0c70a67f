/*
 * Builds a custom statistic id for mailbox interactions and hands it, with its formatter, to the
 * registry when the class first loads.
 */
package dev.sam.home_makers_essentials.stats;

import net.minecraft.stats.IStatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ModStats extends Stats {
    /**
     * Set during class initialisation, so makeCustomStat's calls run once, when ModStats is first
     * used.
     */
    public static final ResourceLocation INTERACT_WITH_MAILBOX =
            makeCustomStat("interact_with_mailbox", IStatFormatter.field_223218_b_);

    private static ResourceLocation makeCustomStat(String name, IStatFormatter format) {
       // Without a namespace prefix, the id falls into the default minecraft namespace.
       ResourceLocation location = new ResourceLocation(name);
       Registry.func_218325_a(Registry.field_212623_l, name, location);
       field_199092_j.func_199077_a(location, format);
       return location;
    }
}
