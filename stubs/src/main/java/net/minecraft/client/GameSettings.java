// Stand-in for Minecraft 1.16.5 (not the real code): the client's options; here only the key bindings the mods read.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public final KeyBinding field_186718_X = new KeyBinding("key.swapOffhand", 70, "key.categories.inventory");

    /** Render distance in chunks (the game's default). */
    public int field_151451_c = 12;
}
