// Stand-in for Forge (not the real code): posted on each mod bus after common setup, client side only.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;

public class FMLClientSetupEvent extends ModLifecycleEvent {
    public Supplier<Minecraft> getMinecraftSupplier() { return Minecraft::func_71410_x; }
}
