// Stand-in for Minecraft 1.16.5 (not the real code): fluid tags (data/<ns>/tags/fluids).
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class FluidTags {
    private static final TagRegistry<Fluid> REGISTRY = new TagRegistry<>("fluids", Registry.field_212619_h);
    public static final ITag.INamedTag<Fluid> field_206959_a = REGISTRY.create(new ResourceLocation("water"));
}
