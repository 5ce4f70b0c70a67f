// Stand-in for Minecraft 1.16.5 (not the real code): a named key binding; the keyboard sets whether its key is down.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** The key is held down. */
    public boolean func_151470_d() { return pressed; }

    public InputMappings.Input getKey() { return new InputMappings.Input(keyCode); }

    /** The keyboard's part: the key goes down or up, and with it every binding of the key. */
    public static void func_197980_a(int keyCode, boolean held) {
        InputMappings.setKeyDown(keyCode, held);
        for (KeyBinding binding : ALL) if (binding.keyCode == keyCode) binding.pressed = held;
    }
}
