/*
 * Base class a mod extends: its constructor runs the whole setup of the mod's containers in a
 * fixed order. Config hooks run first, then registerMaps, then the mod id is pushed into every
 * map, then populateMaps and addEventHandlers. The filled containers then go to
 * Registration.register. Subclasses supply the id, the maps and the creators; config and handler
 * hooks default to no-ops.
 */
package dev.garvafen.ihatecores.api;

import dev.garvafen.ihatecores.registration.Registration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.config.ConfigMaps;
import dev.garvafen.ihatecores.registration.events.EventHandlers;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class IHateCores {

    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Lets a subclass pass containers that already hold entries. Because register runs from this
     * constructor, overridden hooks execute before the subclass constructor body, so they must not
     * depend on the subclass's own instance fields.
     */
    @SuppressWarnings("unused")
    protected IHateCores(
            RegistryMaps maps,
            RegistryCreators creators,
            EventHandlers eventHandlers,
            ConfigMaps configs
    ) {
        register(maps, creators, eventHandlers, configs);
    }
    protected IHateCores() {
        register(new RegistryMaps(), new RegistryCreators(), new EventHandlers(), new ConfigMaps());
    }

    public abstract String getModId();
    public void addEventHandlers(EventHandlers handlers) {}
    public abstract void populateMaps(RegistryCreators creators);
    public abstract void registerMaps(RegistryMaps maps);
    public void buildConfigs() {}
    public void registerConfigs(ConfigMaps configs) {}

    protected void register(
            RegistryMaps maps,
            RegistryCreators creators,
            EventHandlers eventHandlers,
            ConfigMaps configs
    ) {
        String modid = getModId();
        registerConfigs(configs);
        buildConfigs();

        registerMaps(maps);
        // The maps get the id after registerMaps, so every map added there receives it. This
        // happens before populateMaps, whose puts resolve names against modid.
        maps.setModId(modid);

        populateMaps(creators);

        addEventHandlers(eventHandlers);

        Registration.register(modid, maps, creators, eventHandlers.get(), configs);
    }
}
