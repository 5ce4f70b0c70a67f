// Stand-in for Minecraft 1.16.5 (not the real code): plays the client's sounds (a no-op here).
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(SimpleSound sound) {}
}
