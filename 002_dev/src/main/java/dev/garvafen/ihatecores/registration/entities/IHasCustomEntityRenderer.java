/*
 * Declares a hook for building an entity renderer from a supplied renderer manager supplier.
 */
package dev.garvafen.ihatecores.registration.entities;

import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;

public interface IHasCustomEntityRenderer {
    EntityRenderer<?> createRenderer(Supplier<EntityRendererManager> manager);
}
