// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla fluids, registered on class init.
package net.minecraft.fluid;

import net.minecraft.util.registry.Registry;

public class Fluids {
    public static final Fluid field_204541_a = Registry.func_218325_a(Registry.field_212619_h, "empty", new Fluid());
    public static final Fluid field_204546_a = Registry.func_218325_a(Registry.field_212619_h, "water", new Fluid());
}
