// Stand-in for Minecraft 1.16.5 (not the real code): a block that can hold water; the block's own state says whether it does.
package net.minecraft.block;

public interface IWaterLoggable {
}
