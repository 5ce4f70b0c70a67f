// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla boat renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.BoatEntity;
import net.minecraft.util.ResourceLocation;

public class BoatRenderer extends EntityRenderer<BoatEntity> {
    public BoatRenderer(EntityRendererManager manager) {
        super(manager);
    }

    @Override
    public ResourceLocation func_110775_a(BoatEntity entity) {
        return null;
    }
}
