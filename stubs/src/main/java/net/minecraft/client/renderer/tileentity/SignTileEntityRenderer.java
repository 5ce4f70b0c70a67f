// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla sign renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.SignTileEntity;

public class SignTileEntityRenderer extends TileEntityRenderer<SignTileEntity> {
    public SignTileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }
}
