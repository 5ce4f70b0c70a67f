package dev.sam.keys_and_leds_core.inventory.container;

import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.sam.keys_and_leds_core.inventory.container.screen.AlloyFurnaceScreen;

public class ModContainers {
    /**
     * The alloy furnace menu, on the recipe type of the same name, with its screen.
     */
    public static void create(ContainerMap containers) {
        containers.put("alloy_furnace", "alloy_furnace", AlloyFurnaceContainer::new, () -> AlloyFurnaceScreen::new);
    }
}
