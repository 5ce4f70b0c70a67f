/*
 * Base for mods that also want a set of built-in entries. One static packet map is added to every
 * such mod's maps and given an "open_container" packet factory. A client-only main menu screen
 * handler and a screen registry handler are also added. The static helpers fill fresh containers
 * before they reach the base constructor, so the subclass hooks add to containers that already
 * hold these entries.
 */
package dev.garvafen.ihatecores.api;

import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.config.ConfigMaps;
import dev.garvafen.ihatecores.registration.containers.screens.TweakedMainMenuScreen;
import dev.garvafen.ihatecores.registration.events.EventHandlers;
import dev.garvafen.ihatecores.registration.events.ScreenRegistry;
import dev.garvafen.ihatecores.registration.packets.NbtPacket;
import dev.garvafen.ihatecores.registration.packets.OpenContainerPacket;
import dev.garvafen.ihatecores.registration.packets.PacketMap;

import java.util.function.Function;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.api.distmarker.Dist;

public abstract class IHateCoresIntegration extends IHateCores {

    // Contains all the packets of this mod
    public static final PacketMap PACKETS = new PacketMap();

    /**
     * The arguments are evaluated before super runs, which is why every helper here is static and
     * touches no instance state.
     */
    protected IHateCoresIntegration() {
        super(
                registerExistingMaps(new RegistryMaps()),
                populateExistingMaps(new RegistryCreators()),
                addExistingEventHandlers(new EventHandlers()),
                registerExistingConfigs(buildExistingConfigs(new ConfigMaps()))
        );
    }

    private static EventHandlers addExistingEventHandlers(EventHandlers handlers) {
        // The class is supplied lazily and only on the client, so dedicated servers never ask for
        // it.
        handlers.addIfOn(Dist.CLIENT, () -> TweakedMainMenuScreen.class);
        handlers.add(ScreenRegistry.class);
        return handlers;
    }

    private static RegistryCreators populateExistingMaps(RegistryCreators creators) {
        // The explicit Function cast fixes the target type of the constructor reference. The
        // creator runs only when creators.create is called during registration, after the mod id
        // is set.
        creators.add(PACKETS, packets -> packets.put("open_container", (Function<CompoundNBT, NbtPacket>) OpenContainerPacket::new));
        return creators;
    }

    private static RegistryMaps registerExistingMaps(RegistryMaps maps) {
        maps.add(PACKETS);
        return maps;
    }

    private static ConfigMaps buildExistingConfigs(ConfigMaps configs) { return configs; }

    private static ConfigMaps registerExistingConfigs(ConfigMaps configs) { return configs; }
}
