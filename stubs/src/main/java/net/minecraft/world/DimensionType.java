// Stand-in for Minecraft 1.16.5 (not the real code): a dimension's fixed properties (only the three vanilla constants are used).
package net.minecraft.world;

import java.util.OptionalLong;

import net.minecraft.util.ResourceLocation;

public class DimensionType {
    public static final DimensionType field_236004_h_ = new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0D, false, false, true, false, 256, null, null, 0.0F);
    public static final DimensionType field_236005_i_ = new DimensionType(OptionalLong.of(18000L), false, true, true, false, 8.0D, false, true, false, true, 128, null, null, 0.1F);
    public static final DimensionType field_236006_j_ = new DimensionType(OptionalLong.of(6000L), false, false, false, false, 1.0D, true, false, false, false, 256, null, null, 0.0F);

    /**
     * This stub's empty body drops every argument, whereas Minecraft's constructor stores each as
     * a dimension property.
     */
    protected DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultrawarm, boolean natural,
            double coordinateScale, boolean hasDragonFight, boolean piglinSafe, boolean bedWorks, boolean respawnAnchorWorks,
            int logicalHeight, ResourceLocation infiniburn, ResourceLocation effects, float ambientLight) {}
}
