// Stand-in for Minecraft 1.16.5 (not the real code): draws spectral arrows; here only its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

public class SpectralArrowRenderer {
    public static final ResourceLocation field_188303_a = new ResourceLocation("textures/entity/projectiles/spectral_arrow.png");
}
