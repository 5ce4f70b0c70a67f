// Stand-in for Minecraft 1.16.5 (not the real code): a sound the client plays (playing is a no-op here).
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class SimpleSound {
    private SimpleSound() {}

    /** A sound of the interface (not placed in the world). */
    public static SimpleSound func_184371_a(SoundEvent sound, float pitch) { return new SimpleSound(); }
}
