package dev.sam.keys_and_leds_core.inventory.container;

import dev.garvafen.ihatecores.registration.containers.ContainerMap;

public class ModContainers {
    /**
     * Registers nothing; the container map is left as it was passed in.
     */
    public static void create(ContainerMap containers) {
    }
}
