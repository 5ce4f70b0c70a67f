/*
 * Registers four custom statistics while the class is being initialised. Each field calls
 * makeCustomStat, which enters the name in a registry and hands the location and a shared
 * formatter to an object inherited from Stats. Calling create forces that initialisation, so it
 * must run before any of these stats is looked up.
 */
package dev.sam.signs_and_signals.stats;

import net.minecraft.stats.IStatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ModStats extends Stats {
    public static final ResourceLocation INTERACT_WITH_SIGN_WORKBENCH = makeCustomStat("interact_with_sign_workbench", IStatFormatter.field_223218_b_);
    public static final ResourceLocation INTERACT_WITH_SWITCH_STAND = makeCustomStat("interact_with_switch_stand", IStatFormatter.field_223218_b_);
    public static final ResourceLocation SIGNS_PLACED = makeCustomStat("signs_placed", IStatFormatter.field_223218_b_);
    public static final ResourceLocation SIGNALS_PLACED = makeCustomStat("signals_placed", IStatFormatter.field_223218_b_);

    /**
     * Loads the class, which registers the stats above.
     */
    public static void create() {}

    /**
     * The location is built from the bare name, so no mod namespace is attached to it.
     */
    private static ResourceLocation makeCustomStat(String name, IStatFormatter format) {
        ResourceLocation resourcelocation = new ResourceLocation(name);
        Registry.func_218325_a(Registry.field_212623_l, name, resourcelocation);
        // The formatter goes to the same inherited object for every stat, so all four are
        // displayed the same way.
        field_199092_j.func_199077_a(resourcelocation, format);
        return resourcelocation;
    }
}
