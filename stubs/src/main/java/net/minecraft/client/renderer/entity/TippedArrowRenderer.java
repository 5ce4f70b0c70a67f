// Stand-in for Minecraft 1.16.5 (not the real code): draws arrows; here only its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

public class TippedArrowRenderer {
    public static final ResourceLocation field_188305_a = new ResourceLocation("textures/entity/projectiles/arrow.png");
}
