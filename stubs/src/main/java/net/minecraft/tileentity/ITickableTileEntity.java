// Stand-in for Minecraft 1.16.5 (not the real code): a block entity the world ticks every tick.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
