/*
 * Configures and places a single tree schematic: chainable setters fill count limits, attempts, a
 * sapling flag and biome filters, and the generation methods choose surface spots and adjust
 * placement. Outside sapling mode, getPositionsInChunk asks getPositionInChunk for a drawn number
 * of spots and adds each accepted spot to a shared list. isValidPosition consults that list so
 * later trees keep their distance. getPositionInChunk tries random columns until one passes or its
 * attempts are spent. getPlacementSettings then centers the template on the chosen spot.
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

@Deprecated
public class CustomTreeConfigOLD extends SchematicFeatureConfigOLD<CustomTreeConfigOLD> {

    protected int min;
    protected int max;
    /**
     * Defaults to zero, in which case every search in getPositionInChunk ends empty at once.
     */
    protected int attempts;
    protected double average;

    protected boolean isFromSapling = false;

    /**
     * Starts null, and allowedBiomes() and ignoredBiomes() dereference it, so they throw
     * NullPointerException until allowedBiomes(Consumer) has set it.
     */
    protected BiomeConfig biomeConfig;

    public CustomTreeConfigOLD(ResourceLocation schematic) {
        super(schematic);
    }

    //#region **** Builder Methods ****

    public CustomTreeConfigOLD min(int minAmountPerChunk) {
        this.min = minAmountPerChunk;
        return this;
    }

    public CustomTreeConfigOLD max(int maxAmountPerChunk) {
        this.max = maxAmountPerChunk;
        return this;
    }

    public CustomTreeConfigOLD average(double averageAmountPerChunk) {
        this.average = averageAmountPerChunk;
        return this;
    }

    public CustomTreeConfigOLD attempts(int attempts) {
        this.attempts = attempts;
        return this;
    }

    public CustomTreeConfigOLD isFromSapling(boolean isFromSapling) {
        this.isFromSapling = isFromSapling;
        return this;
    }

    public CustomTreeConfigOLD setFromSapling() {
        return isFromSapling(true);
    }

    public CustomTreeConfigOLD allowedBiomes(Consumer<BiomeConfig> biomeConfig) {
        // Each call builds a new BiomeConfig, lets the consumer fill it, then replaces the field,
        // so settings from an earlier call are dropped.
        BiomeConfig biomeConfig1 = new BiomeConfig();
        biomeConfig.accept(biomeConfig1);
        this.biomeConfig = biomeConfig1;
        return this;
    }

    //#endregion **** Builder Methods ****

    @Override
    public List<ResourceLocation> allowedBiomes() {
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
        // Scans levels upward from pos itself. Any block failing the material check rejects the
        // spot, and a height of 0 always passes.
        for (int y = 0; y < height; y++) {
            if (!reader.func_180495_p(pos.func_177982_a(0, y, 0)).func_185904_a().func_76222_j()) { return false; }
        }
        return true;
    }

    /**
     * Checks the horizontal surface area around the given position to ensure this tree won't spawn too close to a
     * trunk at this level.
     */
    protected boolean isClearOfOtherLogsAtY(ISeedReader reader, BlockPos pos, int radius) {
        // Covers a (2r+1) by (2r+1) square around pos, so radius 2 reads 25 blocks. Any block with
        // the tag treated as trunk rejects the spot.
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
        // Applies the square scan at each of height levels, so cost grows with height times
        // (2r+1)^2.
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
        // Square bounds on x and z only: with radius 4, a stored spot at dx -4, dz 1 rejects pos,
        // while dx 5 accepts it.
        for (BlockPos other : positions) {
            int x = other.func_177958_n() - pos.func_177958_n();
            int z = other.func_177952_p() - pos.func_177952_p();
            boolean xInBounds = -radius <= x && x <= radius;
            boolean zInBounds = -radius <= z && z <= radius;
            if (xInBounds && zInBounds) return false;
        }
        return true;
    }

    /**
     * Spots need y above 0. The && chain stops at the first failing check, leaving the per-level
     * log scan for last.
     */
    protected boolean isValidPosition(ISeedReader reader, BlockPos pos, Template feature, List<BlockPos> positions, int radius) {
        // Template size y decides how many levels the headroom and log scans check.
        int height = feature.func_186259_a().func_177956_o();
        //@formatter:off
        return pos.func_177956_o() > 0 &&
               isValidSurface(reader, pos) &&
               isClearVertically(reader, pos, height) &&
               isClearOfOtherPositions(pos, positions, radius) &&
               isClearOfOtherLogs(reader, pos, radius, height);
        //@formatter:on
    }

    public Optional<BlockPos> getPositionInChunk(ISeedReader reader, Random random, BlockPos chunkPos, Template feature, List<BlockPos> positions, int attempts) {
        // Each recursion spends one attempt, and once attempts reach zero the result is empty.
        if (attempts < 1) return Optional.empty();

        BlockPos size = feature.func_186259_a();
        // For example, a 9 by 4 footprint gives radius 4 and subRadius 2, placing x and z at chunk
        // offsets 2 through 15.
        int radius = Math.max(size.func_177958_n(), size.func_177952_p()) >> 1;
        int subRadius = radius >> 1;
        // The wider side must stay under 64, so that 16 - subRadius stays positive for nextInt.
        int x = chunkPos.func_177958_n() + subRadius + random.nextInt(16 - subRadius);
        int z = chunkPos.func_177952_p() + subRadius + random.nextInt(16 - subRadius);
        BlockPos pos = new BlockPos(x, 0, z);
        // Moves the column to the surface height given by the heightmap that ignores leaves.
        pos = reader.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
        // A rejected column leads to a fresh random x and z on the next try.
        return isValidPosition(reader, pos, feature, positions, radius) ? Optional.of(pos) : getPositionInChunk(reader, random, chunkPos, feature, positions, attempts - 1);
    }

    @Override
    public Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos chunkPos, Template feature) {
        // In sapling mode the chunk position is returned without any validity check.
        if (isFromSapling()) { return Stream.of(chunkPos); }

        List<BlockPos> positions = new ArrayList<>();
        // A separate Random seeded from one draw supplies the count, while column choices keep
        // using the shared random.
        int amount = amountInChunk(new Random(random.nextLong()));
        for (int i = 0; i < amount; i++)
            getPositionInChunk(reader, random, chunkPos, feature, positions, spawnAttempts()).ifPresent(positions::add);
        return positions.stream();
    }

    /**
     * Offsets the placement position by the center of the structure, to anchor the feature based on the base of the tree.
     */
    @Override
    public PlacementSettings getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original, BlockPos.Mutable mutable, Template template, CompoundNBT nbt) {
        BlockPos size = template.func_186259_a();
        int x = size.func_177958_n() >> 1;
        int z = size.func_177952_p() >> 1;
        // Half footprint: a 9 by 4 size gives x 4 and z 2, so mutable moves by -4, 0, -2 before
        // super receives it.
        mutable.func_196234_d(-x, 0, -z);
        PlacementSettings settings = super.getPlacementSettings(reader, generator, random, original, mutable, template, nbt);
        // The same half-size offset and the VALID_TREE_POS object are applied to the settings from
        // super.
        settings.func_207665_a(new BlockPos(x, 0, z));
        settings.func_215222_a(IStructurePredicate.VALID_TREE_POS.get());
        return settings;
    }

    //#endregion **** Feature Generation Methods ****
}
