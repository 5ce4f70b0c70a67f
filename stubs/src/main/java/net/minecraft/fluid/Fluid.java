// Stand-in for Minecraft 1.16.5 (not the real code): a fluid type; the stand-in world holds no fluids.
package net.minecraft.fluid;

import net.minecraft.state.StateContainer;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraft.world.IWorldReader;

public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final FluidState defaultState = new StateContainer.Builder<Fluid, FluidState>(this).create(FluidState::new).func_177621_b();

    public final FluidState func_207188_f() { return defaultState; }

    /** The source (not falling) state; the stand-in fluids have one state. */
    public FluidState func_207204_a(boolean falling) { return defaultState; }

    /** Ticks between two spreads of the fluid (water's pace). */
    public int func_205569_a(IWorldReader world) { return 5; }
}
