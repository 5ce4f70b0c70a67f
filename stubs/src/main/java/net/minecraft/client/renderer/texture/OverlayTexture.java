// Stand-in for Minecraft 1.16.5 (not the real code): the overlay (hurt flash) coordinates handed to drawing.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 10 << 16;
}
