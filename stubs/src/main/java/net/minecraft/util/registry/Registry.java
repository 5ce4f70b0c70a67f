// Stand-in for Minecraft 1.16.5 (not the real code): an id -> value registry with numeric ids, and the vanilla registries.
package net.minecraft.util.registry;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.fluid.Fluid;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraftforge.registries.ForgeRegistry;

public class Registry<T> implements Iterable<T> {
    public static final Registry<ResourceLocation> field_212623_l = new Registry<>();
    public static final Registry<IRecipeType<?>> field_218367_H = new Registry<>();
    public static final Registry<Block> field_212618_g = forge(Block.class);
    public static final Registry<Item> field_212630_s = forge(Item.class);
    public static final Registry<EntityType<?>> field_212629_r = forge(EntityType.class);
    public static final Registry<TileEntityType<?>> field_212626_o = forge(TileEntityType.class);
    public static final Registry<ContainerType<?>> field_218366_G = forge(ContainerType.class);
    public static final Registry<IRecipeSerializer<?>> field_218368_I = forge(IRecipeSerializer.class);
    public static final Registry<Effect> field_212631_t = forge(Effect.class);
    public static final Registry<SoundEvent> field_212633_v = forge(SoundEvent.class);
    public static final Registry<Fluid> field_212619_h = forge(Fluid.class);
    public static final Registry<Feature<?>> field_218379_q = forge(Feature.class);
    public static final Registry<Biome> BIOMES = forge(Biome.class);
    public static final Registry<SurfaceBuilder<?>> SURFACE_BUILDERS = forge(SurfaceBuilder.class);

    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();
    /** Whether a name registered again takes the new value (world generation registries) instead of being refused. */
    boolean replaces;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> forge(Class<?> type) { return (Registry<T>) new ForgeRegistry(type); }

    protected void add(ResourceLocation name, T value) {
        if (byName.containsKey(name) && !replaces) throw new IllegalStateException("Duplicate registration " + name);
        T old = byName.put(name, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, name);
        if (old != null) byId.set(byId.indexOf(old), value);
        else byId.add(value);
    }

    public static <V, T extends V> T func_218322_a(Registry<V> registry, ResourceLocation name, T value) {
        registry.add(name, value);
        return value;
    }

    public static <V, T extends V> T func_218325_a(Registry<V> registry, String name, T value) {
        return func_218322_a(registry, new ResourceLocation(name), value);
    }

    public T func_82594_a(ResourceLocation name) { return byName.get(name); }

    public ResourceLocation func_177774_c(T value) { return byValue.get(value); }

    /**
     * Scans the list by equals, giving the first equal entry or -1; Minecraft's SimpleRegistry
     * matches values by identity.
     */
    public int func_148757_b(T value) { return byId.indexOf(value); }

    public T func_148745_a(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

    public boolean containsKey(ResourceLocation name) { return byName.containsKey(name); }

    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byName.keySet()); }

    public Set<Map.Entry<ResourceLocation, T>> entrySet() { return Collections.unmodifiableMap(byName).entrySet(); }

    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableList(byId).iterator(); }
}
