package dev.garvafen.ihatecores.registration.features.positioners;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Same contract as ISchematicPositioner, except that it is handed one template rather than the raw
 * template list.
 */
@Deprecated
public interface ISchematicPositionerOLD {
    /**
     * The empty positioner ignores every argument and yields no positions.
     */
    static ISchematicPositionerOLD none() {
        return ((reader, generator, random, chunkBlockPos, feature) -> Stream.empty());
    }

    /**
     * @param reader         world reader
     * @param generator      chunk generator
     * @param random         random
     * @param chunkCornerPos chunk corner block position
     * @param feature        feature
     * @return stream of the generation positions
     */
    Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkCornerPos, Template feature);
}
