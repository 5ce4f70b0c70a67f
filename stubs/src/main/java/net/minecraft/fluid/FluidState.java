// Stand-in for Minecraft 1.16.5 (not the real code): a state of a fluid.
package net.minecraft.fluid;

import java.util.Map;

import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tags.ITag;

public class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid fluid, Map<Property<?>, Comparable<?>> values) { super(fluid, values); }

    public Fluid func_206886_c() { return field_235892_c_; }

    public boolean func_206884_a(ITag<Fluid> tag) { return tag.func_230235_a_(field_235892_c_); }
}
