// Stand-in for Minecraft 1.16.5 (not the real code): colour of a block state per tint layer (world and pos may be null).
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IBlockColor {
    int getColor(BlockState state, IBlockDisplayReader world, BlockPos pos, int tintIndex);
}
