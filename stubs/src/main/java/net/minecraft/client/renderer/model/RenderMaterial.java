// Stand-in for Minecraft 1.16.5 (not the real code): a texture inside an atlas.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class RenderMaterial {
    public final ResourceLocation atlas, texture;

    public RenderMaterial(ResourceLocation atlas, ResourceLocation texture) {
        this.atlas = atlas;
        this.texture = texture;
    }
}
