/*
 * Registers the sign workbench under the name "sign_workbench" twice, pairing the container
 * constructor with a supplier of the screen constructor.
 */
package dev.sam.signs_and_signals.inventory.container;

import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.sam.signs_and_signals.inventory.container.screen.SignWorkbenchScreen;

public class ModContainers {
    public static void create(ContainerMap containers) {
        containers.put("sign_workbench", "sign_workbench", SignWorkbenchContainer::new, () -> SignWorkbenchScreen::new);
    }
}
