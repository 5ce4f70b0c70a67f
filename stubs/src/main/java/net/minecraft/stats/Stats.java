// Stand-in for Minecraft 1.16.5 (not the real code): the statistic types the mods use.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final StatType<Item> field_75929_E = new StatType<>("used");
    public static final StatType<ResourceLocation> field_199092_j = new StatType<>("custom");
}
