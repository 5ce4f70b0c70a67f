package dev.garvafen.ihatecores.registration.features.positioners;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Decides where schematics are generated within a chunk.
 */
public interface ISchematicPositioner {
    /**
     * Returns a positioner that ignores all its arguments and always yields an empty stream, so
     * nothing is generated in any chunk.
     */
    static ISchematicPositioner none() {
        return ((reader, generator, random, chunkBlockPos, features) -> Stream.empty());
    }

    /**
     * @param reader          world reader
     * @param generator       chunk generator
     * @param random          random
     * @param chunkCornerPos  chunk corner block position
     * @param rawTemplateList the raw template list
     * @return stream of the generation positions
     */
    Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkCornerPos, List<Template> rawTemplateList);
}
