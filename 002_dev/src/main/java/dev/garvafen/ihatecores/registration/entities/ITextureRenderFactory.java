/*
 * Builds a renderer for entities of type E from a renderer manager and a texture location.
 * EntityMap wraps this with a fixed texture.
 */
package dev.garvafen.ihatecores.registration.entities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public interface ITextureRenderFactory<E extends Entity> {
    EntityRenderer<? super E> createRenderFor(EntityRendererManager manager, ResourceLocation texture);
}
