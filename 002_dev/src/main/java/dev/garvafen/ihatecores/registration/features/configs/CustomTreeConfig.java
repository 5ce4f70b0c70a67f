/*
 * Configures and places tree schematics: builder methods set per-chunk counts, spawn attempts, a
 * sapling flag and biome filters, and the generation methods pick surface spots and adjust
 * placement. For natural generation, getPositionsInChunk draws a count through amountInChunk. It
 * then calls getPositionInChunk that many times with one shared list, so each accepted spot keeps
 * later ones at a distance. getPositionInChunk tries random columns until isValidPosition accepts
 * one or its attempts run out. In sapling mode the chunk position is returned alone, and
 * getPlacementSettings then centers each placement on the template footprint.
 */
package dev.garvafen.ihatecores.registration.features.configs;

import dev.garvafen.ihatecores.registration.features.IStructurePredicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.TreeFeature;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

public class CustomTreeConfig extends SchematicFeatureConfig<CustomTreeConfig> {

    /**
     * Per-chunk bounds and mean, read back only through the overridden count getters; all start at
     * zero.
     */
    protected int min = 0;
    protected int max = 0;
    /**
     * With the default of zero, getPositionInChunk returns empty at once, so no tree is placed
     * unless attempts is set.
     */
    protected int attempts = 0;
    protected double average = 0;

    protected boolean isFromSapling = false;

    /**
     * Created up front, so the biome getters never dereference null, and every
     * allowedBiomes(Consumer) call works on this one instance.
     */
    protected IFullFeatureConfig.BiomeConfig biomeConfig = new IFullFeatureConfig.BiomeConfig();

    public CustomTreeConfig(List<ResourceLocation> schematics) {
        super(schematics);
    }

    //#region **** Builder Methods ****

    public CustomTreeConfig min(int minAmountPerChunk) {
        this.min = minAmountPerChunk;
        return this;
    }

    public CustomTreeConfig max(int maxAmountPerChunk) {
        this.max = maxAmountPerChunk;
        return this;
    }

    public CustomTreeConfig average(double averageAmountPerChunk) {
        this.average = averageAmountPerChunk;
        return this;
    }

    public CustomTreeConfig attempts(int attempts) {
        this.attempts = attempts;
        return this;
    }

    public CustomTreeConfig isFromSapling(boolean isFromSapling) {
        this.isFromSapling = isFromSapling;
        return this;
    }

    public CustomTreeConfig setFromSapling() {
        return isFromSapling(true);
    }

    public CustomTreeConfig allowedBiomes(Consumer<IFullFeatureConfig.BiomeConfig> biomeConfig) {
        // The consumer edits this config's own BiomeConfig rather than a new one, so successive
        // calls act on the same object.
        biomeConfig.accept(this.biomeConfig);
        return this;
    }

    //#endregion **** Builder Methods ****

    @Override
    public List<ResourceLocation> allowedBiomes() {
        // Biome filters come solely from biomeConfig.
        return this.biomeConfig.allowedBiomes();
    }

    @Override
    public List<ResourceLocation> ignoredBiomes() {
        return this.biomeConfig.ignoredBiomes();
    }

    @Override
    public int minAmountPerChunk() { return min; }

    @Override
    public int maxAmountPerChunk() { return max; }

    @Override
    public double averageAmountPerChunk() { return average; }

    @Override
    public int spawnAttempts() { return attempts; }

    public boolean isFromSapling() { return isFromSapling;}

    //#region **** Feature Generation Methods ****

    /**
     * Evaluates whether the given position can support a tree.
     */
    public boolean isValidSurface(IBlockReader reader, BlockPos pos) {
        // Reads the block at the offset from pos and accepts it if the TreeFeature check passes or
        // it matches one fixed block.
        Block block = reader.func_180495_p(pos.func_177977_b()).func_177230_c();
        return TreeFeature.func_227250_b_(block) || block.func_235332_a_(Blocks.field_150458_ak);
    }

    /**
     * Checks for a clear path from the given position to the given height.
     */
    protected boolean isClearVertically(ISeedReader reader, BlockPos pos, int height) {
        // Walks levels 0 to height-1 starting at pos itself. A block stops the scan unless its
        // material check passes or it carries the tag, so a height of 0 always passes.
        for (int y = 0; y < height; y++) {
            if (!reader.func_180495_p(pos.func_177982_a(0, y, 0)).func_185904_a().func_76222_j() &&
                !reader.func_180495_p(pos.func_177982_a(0, y, 0)).func_235714_a_(BlockTags.field_206952_E)) { return false; }
        }
        return true;
    }

    /**
     * Checks the horizontal surface area around the given position to ensure this tree won't spawn too close to a
     * trunk at this level.
     */
    protected boolean isClearOfOtherLogsAtY(ISeedReader reader, BlockPos pos, int radius) {
        // Scans a (2r+1) by (2r+1) square centered on pos, so radius 3 reads 49 blocks. Any block
        // with the tag treated as trunk rejects the spot.
        for (int x = -radius; x < radius + 1; x++) {
            for (int z = -radius; z < radius + 1; z++) {
                BlockPos offset = pos.func_177982_a(x, 0, z);
                if (reader.func_180495_p(offset).func_235714_a_(BlockTags.field_200031_h)) { return false; }
            }
        }
        return true;
    }

    /**
     * Checks the height of the tree to ensure this tree won't spawn too close to a trunk at any level.
     */
    protected boolean isClearOfOtherLogs(ISeedReader reader, BlockPos pos, int radius, int height) {
        // Repeats the square scan for each level from pos upward, costing height times (2r+1)^2
        // reads.
        for (int y = 0; y < height; y++) {
            if (!isClearOfOtherLogsAtY(reader, pos.func_177982_a(0, y, 0), radius)) return false;
        }
        return true;
    }

    /**
     * Checks the given position for proximity based on the given radius, to all currently found valid positions of
     * the current chunk.
     */
    protected boolean isClearOfOtherPositions(BlockPos pos, List<BlockPos> positions, int radius) {
        // The test is a square, not a circle, and y is ignored. With radius 3, a stored spot at dx
        // 3, dz -2 rejects pos, while one at dx 4 accepts it.
        for (BlockPos other : positions) {
            int x = other.func_177958_n() - pos.func_177958_n();
            int z = other.func_177952_p() - pos.func_177952_p();
            boolean xInBounds = -radius <= x && x <= radius;
            boolean zInBounds = -radius <= z && z <= radius;
            if (xInBounds && zInBounds) return false;
        }
        return true;
    }

    protected boolean isValidPosition(ISeedReader reader, BlockPos pos, Template feature, List<BlockPos> positions, int radius) {
        // Template height (size y) sets how many levels the headroom and log scans cover.
        int height = feature.func_186259_a().func_177956_o();
        //@formatter:off
        if (isFromSapling())
            return isValidSurface(reader, pos) &&
                   isClearVertically(reader, pos, height);
        // Natural spots need y above 0. The && chain stops at the first failure, so the costly
        // per-level square scan in isClearOfOtherLogs runs only after every other check passes.
        return pos.func_177956_o() > 0 &&
               isValidSurface(reader, pos) &&
               isClearVertically(reader, pos, height) &&
               isClearOfOtherPositions(pos, positions, radius) &&
               isClearOfOtherLogs(reader, pos, radius, height);
        //@formatter:on
    }

    public Optional<BlockPos> getPositionInChunk(ISeedReader reader, Random random, BlockPos chunkPos, Template template, List<BlockPos> positions, int attempts) {
        // Each recursion spends one attempt, and at zero or fewer the search ends empty, so
        // recursion depth equals attempts.
        if (attempts < 1) return Optional.empty();

        BlockPos size = template.func_186259_a();
        // Half the wider horizontal side. For example, a 5 by 7 footprint gives radius 3 and
        // subRadius 1, so x and z fall at chunk offsets 1 through 15.
        int radius = Math.max(size.func_177958_n(), size.func_177952_p()) >> 1;
        int subRadius = radius >> 1;
        // subRadius must stay below 16, meaning the wider side under 64, because nextInt needs a
        // positive bound.
        int x = chunkPos.func_177958_n() + subRadius + random.nextInt(16 - subRadius);
        int z = chunkPos.func_177952_p() + subRadius + random.nextInt(16 - subRadius);
        BlockPos pos = new BlockPos(x, 0, z);
        // Replaces y 0 with the surface height from the heightmap that ignores leaves, at the same
        // x and z.
        pos = reader.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
        // On failure, retries with fresh random x and z drawn from the same Random.
        return isValidPosition(reader, pos, template, positions, radius) ?
               Optional.of(pos) :
               getPositionInChunk(reader, random, chunkPos, template, positions, attempts - 1);
    }

    @Override
    public Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkPos, List<Template> templates) {
        // Sapling mode and an empty template list both fall through to returning the chunk
        // position alone.
        if (!isFromSapling() && !templates.isEmpty()) {
            List<BlockPos> positions = new ArrayList<>();
            // One long from the shared random seeds a separate Random for the count. The column
            // choices below keep drawing from the shared one.
            int amount = amountInChunk(new Random(random.nextLong()));
            for (int i = 0; i < amount; i++)
                getPositionInChunk(reader, random, chunkPos, templates.get(0), positions, spawnAttempts()).ifPresent(positions::add);
            return positions.stream();
        }
        return Stream.of(chunkPos);
    }

    /**
     * Offsets the placement position by the center of the structure, to anchor the feature based on the base of the tree.
     */
    @Override
    public List<PlacementSettings> getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, List<Template> templates, CompoundNBT nbt) {
        // Returns before mutable is moved, so an empty template list leaves the position
        // untouched.
        if (templates.isEmpty()) return new ArrayList<>();
        BlockPos size = templates.get(0).func_186259_a();
        // Half footprint: size 5 by 7 gives x 2 and z 3, so mutable moves by -2, 0, -3 before
        // super builds settings from it.
        int x = size.func_177958_n() >> 1;
        int z = size.func_177952_p() >> 1;
        mutable.func_196234_d(-x, 0, -z);
        List<PlacementSettings> settings = super.getPlacementSettings(reader, generator, random, original, mutable, templates, nbt);
        settings.forEach(s -> {
            // Every settings object gets the same half-size offset and the VALID_TREE_POS object
            // from IStructurePredicate.
            s.func_207665_a(new BlockPos(x, 0, z));
            s.func_215222_a(IStructurePredicate.VALID_TREE_POS.get());
        });
        return settings;
    }

    //#endregion **** Feature Generation Methods ****
}
