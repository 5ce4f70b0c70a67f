/*
 * Boat renderer that gives every boat it draws one texture, fixed at construction; all other
 * drawing is inherited from BoatRenderer.
 */
package dev.garvafen.ihatecores.registration.entities.renderers;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBoatRenderer extends BoatRenderer {
    protected final ResourceLocation texture;

    public ModBoatRenderer(EntityRendererManager manager, ResourceLocation texture) {
        super(manager);
        this.texture = texture;
    }

    /**
     * Ignores boatEntity, so all boats handled by this instance share the stored texture.
     */
    @Override
    public ResourceLocation func_110775_a(BoatEntity boatEntity) {
        return texture;
    }
}
