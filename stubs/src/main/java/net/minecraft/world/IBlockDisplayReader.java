// Stand-in for Minecraft 1.16.5 (not the real code): a block reader as seen by colour handlers.
package net.minecraft.world;

public interface IBlockDisplayReader extends IBlockReader {
}
