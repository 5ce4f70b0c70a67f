/*
 * Registry map typed to Fluid; the put override only forwards to the parent unchanged.
 */
package dev.garvafen.ihatecores.registration.fluids;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;

import net.minecraft.fluid.Fluid;

/**
 * Map of {@link Fluid}s.
 */
public class FluidMap extends ForgeRegistryMap<Fluid> {
    public FluidMap() {
        super(Fluid.class);
    }

    @Override
    public Fluid put(String name, Fluid fluid) {
        return super.put(name, fluid);
    }
}
