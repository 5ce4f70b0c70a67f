// Stand-in for Forge (not the real code): base of registry entries (Block, Item, ...), keeps the name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String modid, String name) { return setRegistryName(new ResourceLocation(modid, name)); }

    public final ResourceLocation getRegistryName() { return registryName; }
}
