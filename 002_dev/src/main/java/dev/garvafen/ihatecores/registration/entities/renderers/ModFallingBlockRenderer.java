/*
 * Falling-block renderer that returns one texture, fixed at construction, for every entity it
 * draws, and changes one inherited field after the parent constructor runs.
 */
package dev.garvafen.ihatecores.registration.entities.renderers;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.FallingBlockRenderer;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModFallingBlockRenderer extends FallingBlockRenderer {
    protected final ResourceLocation texture;

    public ModFallingBlockRenderer(EntityRendererManager manager, ResourceLocation texture) {
        super(manager);
        // Assigned after super(manager), so the 0.5 replaces whatever value the parent constructor
        // left there.
        this.field_76989_e = 0.5f;
        this.texture = texture;
    }

    @Override
    public ResourceLocation func_110775_a(FallingBlockEntity fallingBlockEntity) {
        return texture;
    }
}
