// Stand-in for Minecraft 1.16.5 (not the real code): the server's update of one block entity for the client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SUpdateTileEntityPacket implements IPacket<Object> {
    private final BlockPos pos;
    private final CompoundNBT nbt;

    /** The block entity at pos sends its data (type tells the client which kind it is). */
    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public CompoundNBT func_148857_g() { return nbt; }

    /** The client's handling: the block entity at pos in its world, if there is one, takes the update. */
    public void apply(World world, NetworkManager connection) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null) tile.onDataPacket(connection, this);
    }
}
