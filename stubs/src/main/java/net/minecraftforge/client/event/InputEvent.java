// Stand-in for Forge (not the real code): a key or mouse button pressed or released on the client.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class MouseInputEvent extends InputEvent {
        private final int button, action;

        public MouseInputEvent(int button, int action, int mods) {
            this.button = button;
            this.action = action;
        }

        public int getButton() { return button; }

        /** GLFW: 1 press, 0 release. */
        public int getAction() { return action; }
    }

    /** A key pressed or released; bindings read the key state (KeyBinding). */
    public static class KeyInputEvent extends InputEvent {
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {}
    }
}
