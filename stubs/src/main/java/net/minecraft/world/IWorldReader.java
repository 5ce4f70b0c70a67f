// Stand-in for Minecraft 1.16.5 (not the real code): a world as read during placement checks and generation.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockDisplayReader {
    boolean func_201670_d();

    /** Light level at pos: the stand-in has daylight only, 15 open to the sky and 0 under any block. */
    default int func_201696_r(BlockPos pos) {
        for (BlockPos above = pos.func_177984_a(); above.func_177956_o() < 256; above = above.func_177984_a()) {
            if (!func_180495_p(above).func_196958_f()) return 0;
        }
        return 15;
    }

    /** The stand-in world is loaded everywhere. */
    default boolean isAreaLoaded(BlockPos center, int range) { return true; }

    IChunk func_217349_x(BlockPos pos);

    /** No entity that blocks building stands where the state's collision shape would be at pos. */
    boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context);

    BlockPos func_205770_a(Heightmap.Type type, BlockPos pos);
}
