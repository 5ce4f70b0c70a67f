/*
 * Configures where and how one schematic is placed as scattered vegetation. Builder-style setters
 * store the per-chunk count bounds, the attempt budget, the fast-generation flag and the biome
 * lists, and the IFullFeatureConfig getters read them back. getPositionsInChunk draws a count with
 * amountInChunk. It then either takes up to four points from fixed layouts (fast path) or samples
 * random points one at a time, each checked against the DIRT tag, the spacing from earlier picks
 * and an empty block volume. getPlacementSettings offsets the placement by half the template size
 * and installs IStructurePredicate.REPLACE_REPLACEABLE.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.IStructurePredicate;
import dev.garvafen.ihatecores.util.algorithms.BetterRandom;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.common.Tags;

/**
 * Self-typed subclass of SchematicFeatureConfigOLD, so the inherited chaining methods return
 * CustomVegetalConfigOLD.
 */
@Deprecated
public class CustomVegetalConfigOLD extends SchematicFeatureConfigOLD<CustomVegetalConfigOLD> {
    /**
     * When true, getPositionsInChunk uses the fixed one-to-four point layouts and skips the
     * spacing and block-volume checks.
     */
    protected boolean fastGen;
    /**
     * The count bounds feed amountInChunk; attempts is the retry budget each sampled position gets
     * on the slow path.
     */
    protected int min, max, attempts;
    protected double average;
    /**
     * Stays null until allowedBiomes(Consumer) runs, and allowedBiomes() and ignoredBiomes()
     * dereference it without a check, so that setter must be called before either getter.
     */
    protected BiomeConfig biomeConfig;

    public CustomVegetalConfigOLD(ResourceLocation schematic) {
        super(schematic);
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained after the
     * constructor.
     */
    public CustomVegetalConfigOLD min(int minAmountPerChunk) {
        this.min = minAmountPerChunk;
        return this;
    }

    public CustomVegetalConfigOLD max(int maxAmountPerChunk) {
        this.max = maxAmountPerChunk;
        return this;
    }

    public CustomVegetalConfigOLD average(double averageAmountPerChunk) {
        this.average = averageAmountPerChunk;
        return this;
    }

    public CustomVegetalConfigOLD attempts(int attempts) {
        this.attempts = attempts;
        return this;
    }

    public CustomVegetalConfigOLD fastGen(boolean fastGen) {
        this.fastGen = fastGen;
        return this;
    }

    /**
     * Builds a fresh BiomeConfig on every call and lets the consumer fill it, so a second call
     * replaces the lists from the first rather than adding to them.
     */
    public CustomVegetalConfigOLD allowedBiomes(Consumer<BiomeConfig> biomeConfig) {
        BiomeConfig biomeConfig1 = new BiomeConfig();
        biomeConfig.accept(biomeConfig1);
        this.biomeConfig = biomeConfig1;
        return this;
    }

    @Override
    public List<ResourceLocation> allowedBiomes() {
        return biomeConfig.allowedBiomes();
    }

    @Override
    public List<ResourceLocation> ignoredBiomes() {
        return biomeConfig.ignoredBiomes();
    }

    @Override
    public int minAmountPerChunk() {
        return min;
    }

    @Override
    public int maxAmountPerChunk() {
        return max;
    }

    @Override
    public double averageAmountPerChunk() {
        return average;
    }

    @Override
    public int spawnAttempts() {
        return attempts;
    }

    public boolean fastGeneration() {
        return fastGen;
    }

    /**
     * Looks up the block at pos.func_177977_b() and accepts the position only if that block
     * matches the Forge DIRT tag.
     */
    public boolean isValidSurface(IBlockReader reader, BlockPos pos) {
        Block block = reader.func_180495_p(pos.func_177977_b()).func_177230_c();
        return Tags.Blocks.DIRT.func_230235_a_(block);
    }

    protected boolean isClearOfOtherPositions(BlockPos pos, List<BlockPos> positions, int radius) {
        // The radius is doubled, so a candidate is rejected when both coordinate differences to
        // any earlier position lie within plus or minus 2*radius (radius 2 rejects differences up
        // to 4). An empty list always passes.
        radius *= 2;
        for (BlockPos other : positions) {
            int x = other.func_177958_n() - pos.func_177958_n();
            int z = other.func_177952_p() - pos.func_177952_p();
            boolean xInBounds = -radius <= x && x <= radius;
            boolean zInBounds = -radius <= z && z <= radius;
            if (xInBounds && zInBounds) return false;
        }
        return true;
    }

    protected boolean isClearOfOtherBlocksAtY(ISeedReader reader, BlockPos pos, int radius) {
        // Scans a square of side 4*radius+1 on one layer; radius 2 gives offsets -4..4, so 81
        // blocks, and every block's func_185904_a().func_76222_j() must be true.
        radius *= 2;
        for (int x = -radius; x < radius + 1; x++) {
            for (int z = -radius; z < radius + 1; z++) {
                BlockPos offset = pos.func_177982_a(x, 0, z);
                if (!reader.func_180495_p(offset).func_185904_a().func_76222_j()) return false;
            }
        }
        return true;
    }

    protected boolean isClearOfOtherBlocks(ISeedReader reader, BlockPos pos, int radius, int height) {
        // Repeats the layer check for y offsets 0 to height-1 above pos; a height of 0 passes
        // without reading any block.
        for (int y = 0; y < height; y++) {
            if (!isClearOfOtherBlocksAtY(reader, pos.func_177982_a(0, y, 0), radius)) return false;
        }
        return true;
    }

    protected boolean isValidQuickPosition(ISeedReader reader, BlockPos pos) {
        return pos.func_177956_o() != 0 && isValidSurface(reader, pos);
    }

    protected BlockPos rotate90aboutY(BlockPos pos, BlockPos center, int times) {
        // With assertions disabled, a negative count stays negative after the modulo, lands in
        // default and returns pos unchanged, as does a count of 0.
        assert times >= 0;
        times %= 4;
        BlockPos rel = pos.func_177973_b(center);
        // Cases fall through, so each later transform applies to the result of the earlier ones,
        // and the quarter-turn after the switch always follows: 1 first takes a half-turn.
        switch (times) {
            case 2:
                rel = new BlockPos(rel.func_177952_p(), rel.func_177956_o(), -rel.func_177958_n());
            case 1:
                rel = new BlockPos(-rel.func_177958_n(), rel.func_177956_o(), -rel.func_177952_p());
            case 3:
                break;
            default:
                return pos;
        }
        // Writing rel's func_177958_n, func_177956_o and func_177952_p values as (a, y, b), times
        // 3 gives (-b, y, a), times 1 gives (b, y, -a) and times 2 gives (-a, y, -b). The result
        // is then combined with center through func_177971_a.
        rel = new BlockPos(-rel.func_177952_p(), rel.func_177956_o(), rel.func_177958_n());
        return rel.func_177971_a(center);
    }

    public Stream<BlockPos> get1PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius) {
        // Draws one point from the chunk offset by the radius margin on both axes, moves it with
        // func_205770_a for the MOTION_BLOCKING_NO_LEAVES heightmap and keeps it only if
        // isValidQuickPosition accepts it.
        BlockPos pos0 = new BlockPos(
                chunkPos.func_177958_n() + random.nextInt(radius, 16 - radius), 0,
                chunkPos.func_177952_p() + random.nextInt(radius, 16 - radius)
        );
        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        return Stream.of(pos0)
                .filter(pos -> isValidQuickPosition(reader, pos));
    }

    public Stream<BlockPos> get2PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius) {
        final int x = chunkPos.func_177958_n();
        final int z = chunkPos.func_177952_p();
        // Places two points on one shared line: longSide is common, while shortSide0 and
        // shortSide1 come from ranges below and above 8 (radius 2 gives 2 to 6 and 10 to 14).
        // ranPos picks which axis carries the shared value.
        final int ranPos = random.nextInt(2);
        final int longSide = random.nextInt(radius, 16 - radius);
        final int shortSide0 = random.nextInt(radius, 8 - radius);
        final int shortSide1 = random.nextInt(8 + radius, 16 - radius);
        BlockPos pos0, pos1;
        if (ranPos == 0) {
            pos0 = new BlockPos(x + longSide, 0, z + shortSide0);
            pos1 = new BlockPos(x + longSide, 0, z + shortSide1);
        } else {
            pos0 = new BlockPos(x + shortSide0, 0, z + longSide);
            pos1 = new BlockPos(x + shortSide1, 0, z + longSide);
        }
        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        pos1 = reader.func_205770_a(heightMap, pos1);
        return Stream.of(pos0, pos1)
                .filter(pos -> isValidQuickPosition(reader, pos));
    }

    public Stream<BlockPos> get3PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius) {
        final int x = chunkPos.func_177958_n();
        final int z = chunkPos.func_177952_p();
        final int ranPos = random.nextInt(4);
        // The three points form an L over the chunk, and rotate90aboutY turns the whole pattern
        // ranPos quarter turns about offset (8, 8); ranPos 0 leaves it as drawn.
        final BlockPos center = new BlockPos(x + 8, 0, z + 8);
        final int longSide = random.nextInt(radius, 16 - radius);
        final int shortSide0 = random.nextInt(radius, 8 - radius);
        final int shortSide1 = random.nextInt(8 + radius, 16 - radius);
        BlockPos pos0 = rotate90aboutY(new BlockPos(x + shortSide0, 0, z + shortSide0), center, ranPos);
        BlockPos pos1 = rotate90aboutY(new BlockPos(x + shortSide0, 0, z + shortSide1), center, ranPos);
        BlockPos pos2 = rotate90aboutY(new BlockPos(x + shortSide1, 0, z + longSide), center, ranPos);
        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        pos1 = reader.func_205770_a(heightMap, pos1);
        pos2 = reader.func_205770_a(heightMap, pos2);
        return Stream.of(pos0, pos1, pos2)
                .filter(pos -> isValidQuickPosition(reader, pos));
    }

    public Stream<BlockPos> get4PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius) {
        final int x = chunkPos.func_177958_n();
        final int z = chunkPos.func_177952_p();
        // One point goes in each quadrant, at the corners of a square built from the same two
        // values, so the four always keep a symmetric layout.
        final int shortSide0 = random.nextInt(radius, 8 - radius);
        final int shortSide1 = random.nextInt(8 + radius, 16 - radius);
        BlockPos pos0 = new BlockPos(x + shortSide0, 0, z + shortSide0);
        BlockPos pos1 = new BlockPos(x + shortSide0, 0, z + shortSide1);
        BlockPos pos2 = new BlockPos(x + shortSide1, 0, z + shortSide0);
        BlockPos pos3 = new BlockPos(x + shortSide1, 0, z + shortSide1);
        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        pos1 = reader.func_205770_a(heightMap, pos1);
        pos2 = reader.func_205770_a(heightMap, pos2);
        pos3 = reader.func_205770_a(heightMap, pos3);
        return Stream.of(pos0, pos1, pos2, pos3)
                .filter(pos -> isValidQuickPosition(reader, pos));
    }

    protected boolean isValidPosition(ISeedReader reader, BlockPos pos, Template feature, List<BlockPos> positions, int radius) {
        // The cheap checks come first, so && skips the spacing and block-volume scans once one
        // fails. The scan height is the template size's func_177956_o.
        return pos.func_177956_o() != 0 && isValidSurface(reader, pos) && isClearOfOtherPositions(pos, positions, radius) && isClearOfOtherBlocks(
                reader,
                pos,
                radius,
                feature.func_186259_a().func_177956_o()
        );
    }

    public Optional<BlockPos> getPositionInChunk(ISeedReader reader, Random random, BlockPos chunkPos, Template feature, List<BlockPos> positions, int attempts, int radius) {
        // Each failed try recurses with attempts - 1, and reaching 0 ends it with
        // Optional.empty(), so spawnAttempts() limits the number of candidates per placement.
        if (attempts < 1) return Optional.empty();
        BlockPos size = feature.func_186259_a();
        int subRadius = radius >> 1;
        // The offset is subRadius plus nextInt(16 - subRadius), which lies in [subRadius, 16);
        // radius 4 gives subRadius 2 and offsets 2 to 15.
        final int x = chunkPos.func_177958_n() + subRadius + random.nextInt(16 - subRadius);
        final int z = chunkPos.func_177952_p() + subRadius + random.nextInt(16 - subRadius);
        BlockPos pos = new BlockPos(x, 0, z);
        pos = reader.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
        return isValidPosition(reader, pos, feature, positions, radius) ?
                Optional.of(pos) :
                getPositionInChunk(reader, random, chunkPos, feature, positions, attempts - 1, radius);
    }

    @Override
    public Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkPos, Template feature) {
        // betterRandom wraps random. The count comes from a separate Random seeded by
        // random.nextLong(), which consumes one long from random before positions are drawn.
        BetterRandom betterRandom = BetterRandom.of(random);
        List<BlockPos> positions = new ArrayList<>();
        int amount = amountInChunk(new Random(random.nextLong()));
        BlockPos size = feature.func_186259_a();
        // The radius is half the larger of the template size's func_177958_n and func_177952_p
        // values, so sizes 5 and 3 give 2.
        int radius = Math.max(size.func_177958_n(), size.func_177952_p()) >> 1;
        if (fastGen) {
            // Counts above 4 are capped because only layouts for one to four points exist. A count
            // of 0, or the -1 that amountInChunk returns for an unusable range, falls to default
            // and yields no positions.
            if(amount > 4) amount = 4;
            switch (amount) {
                case 1:
                    return get1PositionInChunk(reader, betterRandom, chunkPos, radius);
                case 2:
                    return get2PositionInChunk(reader, betterRandom, chunkPos, radius);
                case 3:
                    return get3PositionInChunk(reader, betterRandom, chunkPos, radius);
                case 4:
                    return get4PositionInChunk(reader, betterRandom, chunkPos, radius);
                default:
                    return Stream.empty();
            }
        }
        // Slow path: each of the amount placements is tried independently and added only if found,
        // so earlier picks constrain later ones through positions, and the stream may hold fewer
        // than amount points. A count of -1 or 0 skips the loop.
        for (int i = 0; i < amount; i++) {
            getPositionInChunk(reader, random, chunkPos, feature, positions, spawnAttempts(), radius).ifPresent(positions::add);
        }
        return positions.stream();
    }

    @Override
    public PlacementSettings getPlacementSettings(
            ISeedReader reader,
            ChunkGenerator generator,
            Random random,
            BlockPos original,
            BlockPos.Mutable mutable,
            Template template,
            CompoundNBT nbt
    ) {
        BlockPos size = template.func_186259_a();
        // Half the template size on two axes; a size of 5 by 3 gives x 2 and z 1.
        int x = size.func_177958_n() >> 1, z = size.func_177952_p() >> 1;
        // The shift happens before the super call, so super.getPlacementSettings receives the
        // already shifted mutable.
        mutable.func_196234_d(-x, 0, -z);
        PlacementSettings settings = super.getPlacementSettings(
                reader,
                generator,
                random,
                original,
                mutable,
                template,
                nbt
        );
        // The half size is passed to func_207665_a, pairing it with the negative shift applied to
        // mutable above.
        settings.func_207665_a(new BlockPos(x, 0, z));
        settings.func_215222_a(IStructurePredicate.REPLACE_REPLACEABLE.get());
        return settings;
    }
}
