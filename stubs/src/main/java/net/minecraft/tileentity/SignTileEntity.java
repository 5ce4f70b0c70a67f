// Stand-in for Minecraft 1.16.5 (not the real code): a sign's block entity.
package net.minecraft.tileentity;

public class SignTileEntity extends TileEntity {
    public SignTileEntity() { super(null); }
}
