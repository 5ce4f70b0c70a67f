// Stand-in for Minecraft 1.16.5 (not the real code): draws one kind of tile entity (drawing is a no-op here).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;

public abstract class TileEntityRenderer<T extends TileEntity> {
    public TileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
    }

    /** Draws the block entity at the stack's transform. */
    public void func_225616_a_(T tile, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int light, int overlay) {}

    /** Whether it is drawn however far it is. */
    public boolean func_188185_a(T tile) { return false; }
}
