// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla falling block renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.ResourceLocation;

public class FallingBlockRenderer extends EntityRenderer<FallingBlockEntity> {
    public FallingBlockRenderer(EntityRendererManager manager) {
        super(manager);
    }

    @Override
    public ResourceLocation func_110775_a(FallingBlockEntity entity) {
        return null;
    }
}
