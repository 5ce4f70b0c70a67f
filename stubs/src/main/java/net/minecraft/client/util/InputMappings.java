// Stand-in for Minecraft 1.16.5 (not the real code): the keyboard: which keys are held down (set by KeyBinding.func_197980_a).
package net.minecraft.client.util;

import java.util.HashSet;
import java.util.Set;

public class InputMappings {
    static final Set<Integer> DOWN = new HashSet<>();

    /** The key (a GLFW key code) is held down in the window. */
    public static boolean func_216506_a(long window, int key) { return DOWN.contains(key); }

    /** The keyboard's part: the key goes down or up. */
    public static void setKeyDown(int key, boolean down) {
        if (down) DOWN.add(key);
        else DOWN.remove(key);
    }

    public static final class Input {
        private final int keyCode;

        public Input(int keyCode) { this.keyCode = keyCode; }

        public int func_197937_c() { return keyCode; }
    }
}
