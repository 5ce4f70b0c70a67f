/*
 * Declares one key binding under the mod's key category and registers it with Forge's client
 * registry when register is called.
 */
package com.galsato.weaponmaster.setup;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyHandler {
    public static final String MOD_KEY = "key.weaponmaster_ydm.category";

    public static KeyBinding OPEN_SCREEN = new KeyBinding("key.weaponmaster_ydm.opengui", 86, MOD_KEY);

    public static void register() {
        ClientRegistry.registerKeyBinding(OPEN_SCREEN);
    }
}
