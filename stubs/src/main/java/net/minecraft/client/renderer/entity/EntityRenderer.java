// Stand-in for Minecraft 1.16.5 (not the real code): draws one kind of entity (drawing is a no-op here).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected float field_76989_e;

    protected EntityRenderer(EntityRendererManager manager) {
    }

    public abstract ResourceLocation func_110775_a(T entity);
}
