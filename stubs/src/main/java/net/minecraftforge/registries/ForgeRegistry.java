// Stand-in for Forge (not the real code): a Forge registry sharing its store with the vanilla Registry view.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends Registry<V> implements IForgeRegistry<V> {
    private final Class<V> type;

    public ForgeRegistry(Class<V> type) {
        this.type = type;
        RegistryManager.ACTIVE.add(type, this);
    }

    public Class<V> getRegistrySuperType() { return type; }

    @Override
    protected void add(ResourceLocation name, V value) {
        super.add(name, value);
        if (value.getRegistryName() == null) value.setRegistryName(name);
        // As Forge does for block items, so that a block knows its item.
        if (value instanceof BlockItem) ((BlockItem) value).func_195946_a(Item.field_179220_a, (Item) value);
    }

    public void register(V value) {
        if (value.getRegistryName() == null) throw new IllegalStateException("No registry name: " + value);
        add(value.getRegistryName(), value);
    }

    public V getValue(ResourceLocation key) { return func_82594_a(key); }

    public ResourceLocation getKey(V value) { return func_177774_c(value); }

    public Set<ResourceLocation> getKeys() { return keySet(); }
}
