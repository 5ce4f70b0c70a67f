// Stand-in for Minecraft 1.16.5 (not the real code): draws one kind of tile entity (drawing is a no-op here).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
    public TileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
    }
}
