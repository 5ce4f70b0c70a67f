/*
 * Turns a mod's filled containers into Forge registrations. It registers config files, runs the
 * creators, then handles each map in turn. For each map it registers the map and every value on
 * the mod or Forge event bus by marker interface, and queues entries of Forge-backed maps on a
 * DeferredRegister. It also tells values that are registration listeners their location.
 * Standalone event handlers are registered last. Handler failures are rethrown with the map, entry
 * name or handler class in the message.
 */
package dev.garvafen.ihatecores.registration;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.api.RegistryMap;
import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.config.ConfigMaps;
import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.garvafen.ihatecores.registration.events.StartupEventHandler;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Registration {

    /**
     * Pairs a Forge-backed map with a DeferredRegister built for that map's registry class under
     * the mod's id.
     */
    private static class RegisterInfo<E extends IForgeRegistryEntry<E>> {
        private final ForgeRegistryMap<E> map;
        private final DeferredRegister<E> registrar;

        private static<E extends IForgeRegistryEntry<E>> Optional<RegisterInfo<E>> of(String modid, RegistryMap<?> map) {
            // Maps that are not Forge-backed get an empty result, so they skip deferred
            // registration but still go through handler and listener handling below.
            if (!(map instanceof ForgeRegistryMap)) {
                return Optional.empty();
            }

            @SuppressWarnings("unchecked")
            ForgeRegistryMap<E> forgeMap = (ForgeRegistryMap<E>) map;
            return Optional.of(new RegisterInfo<>(modid, forgeMap));
        }

        private RegisterInfo(String modid, ForgeRegistryMap<E> map) {
            this.map = map;
            this.registrar = DeferredRegister.create(this.map.registryClass(), modid);
        }
    }

    public static void tryRegisterEventHandler(Object handler, IEventBus modBus, IEventBus forgeBus) {
        // A Class registers its static handlers. An instance registers both its class, for static
        // handlers, and itself, for instance handlers. A type implementing both marker interfaces
        // ends up on both buses. For example, a class implementing only StartupEventHandler goes
        // to the mod bus alone.
        if (handler instanceof Class<?>) {
            Class<?> clazz = (Class<?>)handler;
            if (StartupEventHandler.class.isAssignableFrom(clazz)) {
                modBus.register(handler);
            }

            if ((InGameEventHandler.class.isAssignableFrom(clazz))) {
                forgeBus.register(handler);
            }
        } else {
            if (handler instanceof StartupEventHandler) {
                modBus.register(handler.getClass());
                modBus.register(handler);
            }

            if (handler instanceof InGameEventHandler) {
                forgeBus.register(handler.getClass());
                forgeBus.register(handler);
            }
        }
    }
    public static void registerConfig(String modid, String fileName, Config config, ModLoadingContext context) {
        // The file name joins the parts with dashes: modid "foo" and fileName "common" give
        // "foo-common.toml".
        context.registerConfig(config.getType(), config.build(), modid + "-" + fileName + ".toml");
    }

    /**
     * A listener receives the entry's location as modid:name.
     */
    public static void triggerRegistrationListener(String modid, String name, Object obj) {
        if (obj instanceof IRegistrationListener) {
            ((IRegistrationListener)obj).onRegistration(new ResourceLocation(modid, name));
        }
    }

    // This is also partially responsible for the registration of our custom registries and of the configs
    public static void register(
            String modid,
            Iterable<RegistryMap<?>> maps,
            RegistryCreators creators,
            List<Object> eventHandlers,
            ConfigMaps configs
    ) {
        // Both loading contexts come from the mod currently being loaded, so this has to run
        // during mod construction.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;
        ModLoadingContext loadingContext = ModLoadingContext.get();

        // Configs are registered before the creators run.
        configs.forEach((name, config) -> registerConfig(modid, name, config, loadingContext));

        // Runs the creators, which fill the maps before they get registered below.
        creators.create();

        // The map object itself is offered as a handler first, so a map type implementing a marker
        // interface gets its handlers registered.
        maps.forEach(map -> {
            try {
                tryRegisterEventHandler(map, modBus, forgeBus);
            } catch (Exception e) {
                throw new RuntimeException("MAP: " + map.getClass(), e);
            }

            RegisterInfo.of(modid, map).ifPresent(i -> {
                // Each value is wrapped in a supplier that returns the already-built object. All
                // entries are added before the registrar is attached to the mod bus.
                i.map.forEach((name, value) -> i.registrar.register(name, () -> value));
                i.registrar.register(modBus);
            });

            // Runs for every map, Forge-backed or not, so plain maps' values can still be handlers
            // or listeners.
            map.forEach((name, value) -> {
                try {
                    tryRegisterEventHandler(value,  modBus, forgeBus);
                } catch (Exception e) {
                    throw new RuntimeException("MAP: " + map.getClass() + ", NAME: " + name + ", VALUE: " + value.getClass(), e);
                }
                triggerRegistrationListener(modid, name, value);
            });
        });

        eventHandlers.forEach(handler -> {
            try {
                tryRegisterEventHandler(handler, modBus, forgeBus);
            } catch (Exception e) {
                // The message names the class itself for Class handlers and the runtime class for
                // instances.
                Class<?> handlerClass = (handler instanceof Class<?>) ? (Class<?>) handler : handler.getClass();
                throw new RuntimeException("EVENT HANDLER: " + handlerClass, e);
            }
        });

    }

}
