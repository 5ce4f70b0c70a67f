/*
 * Builds and records entity types and queues a client renderer factory for each. Each put overload
 * fills in defaults and reaches one of the two full put methods. Both full methods call
 * putInternal to build and record the type. One takes an explicit texture renderer. The other
 * probes a throwaway instance for one. Both store the result in queue, and bindRenderers drains
 * the queue into RenderingRegistry during client setup. All put calls must therefore happen before
 * that event, because later entries are never bound.
 */
package dev.garvafen.ihatecores.registration.entities;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.containers.inventory.FakeWorld;
import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.ResourceLocationUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityMap extends ForgeRegistryMap<EntityType<?>> {
    /**
     * Holds each built type with its render factory until client setup. On a non-client side the
     * DistExecutor calls yield null, so null values can be stored here. Entries are only added and
     * are never removed.
     */
    protected final Map<EntityType<? extends Entity>, IRenderFactory<? extends Entity>> queue = new HashMap<>();

    public EntityMap() {
        super(EntityType.class);
    }

    /**
     * Wraps the texture factory so it receives the fixed texture. The lambda only runs on the
     * client, which keeps client renderer classes from loading on other sides, where this returns
     * null.
     */
    @SuppressWarnings("unchecked")
    protected <E extends Entity> IRenderFactory<E> getVanillaRenderFactory(ITextureRenderFactory<E> factory, ResourceLocation texture) {
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> ((IRenderFactory<E>) manager -> factory.createRenderFor(manager, texture)));
    }

    /**
     * Builds the type and records it under its name. It returns the typed instance so that callers
     * can attach a renderer to the same object.
     */
    @SuppressWarnings("unchecked")
    protected <E extends Entity> EntityType<E> putInternal(String name, String pickItem, IEntityFactory<E> factory, EntityClassification category, Consumer<EntityType.Builder<E>> consumer) {
        // The pick item is resolved each time an entity is created, not once here, so an item
        // registered after this type is still found. The pickItem string is parsed as a resource
        // location id.
        EntityType.IFactory<E> vanillaFactory = (type1, world) -> {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(pickItem));
            return factory.create(type1, world, item);
        };
        EntityType.Builder<E> builder = EntityType.Builder.func_220322_a(vanillaFactory, category);
        // The caller's customisations are applied to the builder before the build, so they end up
        // in the built type.
        consumer.accept(builder);
        EntityType<E> type = builder.func_206830_a(modid + ":" + name);
        put(name, type);
        return type;
    }

    /**
     * Full overload with an explicit renderer. The type is always queued, whatever the entity
     * class implements.
     */
    @SuppressWarnings("unchecked")
    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                String pickItem,
                                                IEntityFactory<E> factory,
                                                EntityClassification category,
                                                Consumer<EntityType.Builder<E>> consumer,
                                                ITextureRenderFactory<E> renderer) {
        EntityType<E> type = putInternal(name, pickItem, factory, category, consumer);
        // The extension is appended here, so callers pass the texture path without it. For
        // example, "textures/entity/oak" becomes "textures/entity/oak.png".
        ResourceLocation loc = ResourceLocationUtil.parse(modid, texture + ".png");
        queue.put(type, getVanillaRenderFactory(renderer, loc));
        return type;
    }

    /**
     * Full overload without a renderer. A renderer is queued only if the entity class supplies one
     * itself.
     */
    @SuppressWarnings("unchecked")
    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                String pickItem,
                                                IEntityFactory<E> factory,
                                                EntityClassification category,
                                                Consumer<EntityType.Builder<E>> consumer) {
        // Building the probe below runs the factory at registration time. The pick item lookup
        // happens then, and the entity constructor must work with a FakeWorld.
        EntityType<E> type = putInternal(name, pickItem, factory, category, consumer);
        // Create a throwaway instance to check whether the entity provides its own renderer
        E entity = type.func_200721_a(new FakeWorld());
        // An entity class that does not implement ITextureRenderFactory gets no queue entry, so
        // this map binds no renderer for it. ModBoatEntity implements it, so boats registered here
        // get a ModBoatRenderer.
        if (entity instanceof ITextureRenderFactory) {
            ITextureRenderFactory<?> renderer = (ITextureRenderFactory<?>) entity;
            ResourceLocation loc = ResourceLocationUtil.parse(modid, texture + ".png");
            queue.put(type, DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> getVanillaRenderFactory(renderer, loc)));
        }
        return type;
    }

    /**
     * When no pick item is given, it defaults to the id modid:name, which is an item sharing the
     * entity's name.
     */
    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                IEntityFactory<E> factory,
                                                EntityClassification category,
                                                Consumer<EntityType.Builder<E>> consumer) {
        return put(name, texture, modid + ":" + name, factory, category, consumer);
    }

    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                IEntityFactory<E> factory,
                                                EntityClassification category,
                                                Consumer<EntityType.Builder<E>> consumer,
                                                ITextureRenderFactory<E> renderer) {
        return put(name, texture, modid + ":" + name, factory, category, consumer, renderer);
    }

    /**
     * The overloads from here on only fill in a no-op builder consumer and, where missing, the
     * default pick item id.
     */
    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                String pickItem,
                                                IEntityFactory<E> factory,
                                                EntityClassification category,
                                                ITextureRenderFactory<E> renderer) {
        return put(name, texture, pickItem, factory, category, b -> {}, renderer);
    }

    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                String pickItem,
                                                IEntityFactory<E> factory,
                                                EntityClassification category) {
        return put(name, texture, pickItem, factory, category, b -> {});
    }

    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                IEntityFactory<E> factory,
                                                EntityClassification category) {
        return put(name, texture, modid + ":" + name, factory, category, b -> {});
    }

    public <E extends Entity> EntityType<E> put(String name,
                                                String texture,
                                                IEntityFactory<E> factory,
                                                EntityClassification category,
                                                ITextureRenderFactory<E> renderer) {
        return put(name, texture, modid + ":" + name, factory, category, b -> {}, renderer);
    }

    /**
     * E exists only so that the unchecked casts line up with the generic signature of
     * registerEntityRenderingHandler. Each queued pair is registered once, on the client only.
     */
    @SuppressWarnings("unchecked")
    protected <E extends Entity> void bindRenderersWithGenerics() {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> queue.forEach((type, renderer) -> {
            EntityType<E> type1 = GenericsUtil.castOrNull(type);
            IRenderFactory<E> renderer1 = GenericsUtil.castOrNull(renderer);
            RenderingRegistry.registerEntityRenderingHandler(type1, renderer1);
        }));
    }

    /**
     * This only fires if the instance is registered on the bus that posts FMLClientSetupEvent.
     */
    @SubscribeEvent
    public void bindRenderers(FMLClientSetupEvent event) {
        bindRenderersWithGenerics();
    }
}
