/*
 * Holds a fluent configuration for a schematic feature (per-chunk min, max and average counts,
 * attempts, a fast-generation flag and biome lists) and uses it to pick template positions in a
 * chunk and build their placement settings. getPositionsInChunk derives a spacing radius from the
 * first template and a count from amountInChunk. In fast mode it caps the count at 4 and hands off
 * to a fixed-layout generator that spreads points over chunk halves or quadrants. Otherwise it
 * makes repeated random tries per placement against a shared list of accepted positions.
 * getPlacementSettings then offsets the origin by half the template footprint.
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
 * Represents a configuration for a feature that generates "vegetal" structures.
 */
@SuppressWarnings("unchecked")
public class CustomVegetalConfig extends SchematicFeatureConfig<CustomVegetalConfig>
{
    /**
     * When true, getPositionsInChunk uses the fixed layouts, which only run isValidQuickPosition
     * and skip the spacing and block-clearance checks.
     */
    protected boolean fastGen;
    protected int min, max, attempts;
    protected double average;
    /**
     * Stays null until allowedBiomes(Consumer) is called, and both biome getters dereference it,
     * so that builder step must come first.
     */
    protected IFullFeatureConfig.BiomeConfig biomeConfig;
    
    public CustomVegetalConfig(List<ResourceLocation> schematics)
    {
        super(schematics);
    }

    public CustomVegetalConfig min(int minAmountPerChunk)
    {
        min = minAmountPerChunk;
        return this;
    }

    public CustomVegetalConfig max(int maxAmountPerChunk)
    {
        max = maxAmountPerChunk;
        return this;
    }

    public CustomVegetalConfig average(double averageAmountPerChunk)
    {
        average = averageAmountPerChunk;
        return this;
    }

    public CustomVegetalConfig attempts(int attempts)
    {
        this.attempts = attempts;
        return this;
    }

    public CustomVegetalConfig fastGen(boolean fastGen)
    {
        this.fastGen = fastGen;
        return this;
    }

    /**
     * Each call fills a fresh BiomeConfig, so a second call replaces the earlier biome settings
     * rather than adding to them.
     */
    public CustomVegetalConfig allowedBiomes(Consumer<IFullFeatureConfig.BiomeConfig> biomeConfig)
    {
        IFullFeatureConfig.BiomeConfig newBiomeConfig = new IFullFeatureConfig.BiomeConfig();
        biomeConfig.accept(newBiomeConfig);
        this.biomeConfig = newBiomeConfig;
        return this;
    }

    @Override
    public List<ResourceLocation> allowedBiomes()
    {
        return biomeConfig.allowedBiomes();
    }

    @Override
    public List<ResourceLocation> ignoredBiomes()
    {
        return biomeConfig.ignoredBiomes();
    }

    @Override
    public int minAmountPerChunk()
    {
        return min;
    }

    @Override
    public int maxAmountPerChunk()
    {
        return max;
    }

    @Override
    public double averageAmountPerChunk()
    {
        return average;
    }

    @Override
    public int spawnAttempts()
    {
        return attempts;
    }

    public boolean fastGeneration()
    {
        return fastGen;
    }

    public boolean isValidSurface(IBlockReader reader, BlockPos pos)
    {
        // Looks at the block at pos.func_177977_b(), not at pos itself, and accepts it only when
        // the Forge DIRT tag check passes.
        Block block = reader.func_180495_p(pos.func_177977_b()).func_177230_c();
        return Tags.Blocks.DIRT.func_230235_a_(block);
    }

    /**
     * Compares offsets on each axis separately, giving a square rather than a circular test, and
     * ignores the vertical value entirely.
     */
    protected boolean isClearOfOtherPositions(BlockPos pos, List<BlockPos> positions, int radius)
    {
        // Doubled because both footprints reach radius from their own centres. With radius 2 the
        // limit becomes 4, so an earlier position 4 blocks away rejects pos and one 5 away does
        // not.
        radius *= 2;
        
        for(BlockPos other : positions)
        {
            int x = other.func_177958_n() - pos.func_177958_n();
            int z = other.func_177952_p() - pos.func_177952_p();
            boolean xInBounds = -radius <= x && x <= radius;
            boolean zInBounds = -radius <= z && z <= radius;
            
            if(xInBounds && zInBounds) return false;
        }
        
        return true;
    }

    /**
     * Scans a square of side 4 * radius + 1 at a single level, e.g. 25 cells for radius 1, and
     * stops at the first block whose material check fails.
     */
    protected boolean isClearOfOtherBlocksAtY(ISeedReader reader, BlockPos pos, int radius)
    {
        radius *= 2;
        
        for(int x = -radius; x < radius + 1; x++)
        {
            for(int z = -radius; z < radius + 1; z++)
            {
                BlockPos offset = pos.func_177982_a(x, 0, z);
                
                if(!reader.func_180495_p(offset).func_185904_a().func_76222_j())
                {
                    return false;
                }
            }
        }
        
        return true;
    }

    protected boolean isClearOfOtherBlocks(ISeedReader reader, BlockPos pos, int radius, int height)
    {
        // Stacks the single-level scan for height levels starting at pos itself. A height of 0
        // runs no scan and returns true.
        for(int y = 0; y < height; y++)
        {
            if(!isClearOfOtherBlocksAtY(reader, pos.func_177982_a(0, y, 0), radius))
            {
                return false;
            }
        }
        
        return true;
    }

    protected boolean isValidQuickPosition(ISeedReader reader, BlockPos pos)
    {
        // Cheap variant of isValidPosition used by the fast layouts: only the zero-height
        // rejection and the surface test, with no spacing or clearance checks.
        return pos.func_177956_o() != 0 && isValidSurface(reader, pos);
    }

    protected BlockPos rotate90aboutY(BlockPos pos, BlockPos center, int times)
    {
        // The assert only runs with assertions enabled. Otherwise a negative times leaves a
        // negative remainder and falls to default, returning pos unchanged.
        assert times >= 0;
        times %= 4;
        BlockPos rel = pos.func_177973_b(center);

        // Taking rel's accessors func_177958_n, func_177956_o and func_177952_p as (a, b, c), case
        // 1 gives (c, b, -a), case 2 gives (-a, b, -c) and case 3 gives (-c, b, a). Each case
        // therefore equals case 1 applied that many times, and a remainder of 0 takes default.
        switch(times)
        {
            default: return pos;
            case 1: rel = new BlockPos(rel.func_177952_p(), rel.func_177956_o(), -rel.func_177958_n()); break;
            case 2: rel = new BlockPos(-rel.func_177958_n(), rel.func_177956_o(), -rel.func_177952_p()); break;
            case 3: rel = new BlockPos(-rel.func_177952_p(), rel.func_177956_o(), rel.func_177958_n());
        }

        return rel.func_177971_a(center);
    }

    public Stream<BlockPos> get1PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius)
    {
        // Both offsets are drawn by BetterRandom.nextInt(radius, 16 - radius) to keep a
        // radius-wide margin from the chunk's edges. Height starts at 0 and is replaced by the
        // heightmap lookup below.
        BlockPos pos0 = new BlockPos(
            chunkPos.func_177958_n() + random.nextInt(radius, 16 - radius),
            0,
            chunkPos.func_177952_p() + random.nextInt(radius, 16 - radius)
        );

        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);

        return Stream.of(pos0).filter(pos -> isValidQuickPosition(reader, pos));
    }

    public Stream<BlockPos> get2PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius)
    {
        int x = chunkPos.func_177958_n(), z = chunkPos.func_177952_p();
        // Picks which axis the two points share. The shared coordinate comes from the full margin
        // range, and the others come from the lower half (radius to 8 - radius) and the upper half
        // (8 + radius to 16 - radius). With radius 2 that is 2..6 and 10..14.
        int ranPos = random.nextInt(2);
        int longSide = random.nextInt(radius, 16 - radius);
        int shortSide0 = random.nextInt(radius, 8 - radius);
        int shortSide1 = random.nextInt(8 + radius, 16 - radius);
        BlockPos pos0, pos1;

        if(ranPos == 0)
        {
            pos0 = new BlockPos(x + longSide, 0, z + shortSide0);
            pos1 = new BlockPos(x + longSide, 0, z + shortSide1);
        }
        else
        {
            pos0 = new BlockPos(x + shortSide0, 0, z + longSide);
            pos1 = new BlockPos(x + shortSide1, 0, z + longSide);
        }

        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        pos1 = reader.func_205770_a(heightMap, pos1);

        BlockPos[] positions = new BlockPos[]{pos0, pos1};
        return Stream.of(positions).filter(pos -> isValidQuickPosition(reader, pos));
    }

    public Stream<BlockPos> get3PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius)
    {
        int x = chunkPos.func_177958_n(), z = chunkPos.func_177952_p();
        // Chooses 0 to 3 quarter turns about the chunk centre, so the two-in-one-half and
        // one-in-the-other pattern can face any of four ways.
        int ranPos = random.nextInt(4);
        // Rotating about offset 8 sends an offset o to 16 - o (2 becomes 14), so the radius margin
        // from the chunk edges survives the rotation.
        BlockPos center = new BlockPos(x + 8, 0, z + 8);
        int longSide = random.nextInt(radius, 16 - radius);
        int shortSide0 = random.nextInt(radius, 8 - radius);
        int shortSide1 = random.nextInt(8 + radius, 16 - radius);

        BlockPos pos0 = rotate90aboutY(new BlockPos(x + shortSide0, 0, z + shortSide0), center, ranPos);
        BlockPos pos1 = rotate90aboutY(new BlockPos(x + shortSide0, 0, z + shortSide1), center, ranPos);
        BlockPos pos2 = rotate90aboutY(new BlockPos(x + shortSide1, 0, z + longSide), center, ranPos);

        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        pos1 = reader.func_205770_a(heightMap, pos1);
        pos2 = reader.func_205770_a(heightMap, pos2);

        BlockPos[] positions = new BlockPos[]{pos0, pos1, pos2};
        return Stream.of(positions).filter(pos -> isValidQuickPosition(reader, pos));
    }

    public Stream<BlockPos> get4PositionInChunk(ISeedReader reader, BetterRandom random, BlockPos chunkPos, int radius)
    {
        int x = chunkPos.func_177958_n(), z = chunkPos.func_177952_p();
        // The two drawn values are reused on both axes, so the four points form a square with one
        // point in each quadrant, and no rotation is needed.
        int shortSide0 = random.nextInt(radius, 8 - radius);
        int shortSide1 = random.nextInt(8 + radius, 16 - radius);

        BlockPos pos0 = new BlockPos(x + shortSide0, 0, z + shortSide0);
        BlockPos pos1 = new BlockPos(x + shortSide0, 0, z + shortSide1);
        BlockPos pos2 = new BlockPos(x + shortSide1, 0, z + shortSide0);
        BlockPos pos3 = new BlockPos(x + shortSide1, 0, z + shortSide1);

        Heightmap.Type heightMap = Heightmap.Type.MOTION_BLOCKING_NO_LEAVES;
        pos0 = reader.func_205770_a(heightMap, pos0);
        pos1 = reader.func_205770_a(heightMap, pos1);
        pos2 = reader.func_205770_a(heightMap, pos2);
        pos3 = reader.func_205770_a(heightMap, pos3);

        BlockPos[] positions = new BlockPos[]{pos0, pos1, pos2, pos3};
        return Stream.of(positions).filter(pos -> isValidQuickPosition(reader, pos));
    }

    protected boolean isValidPosition(ISeedReader reader, BlockPos pos, Template template, List<BlockPos> positions, int radius)
    {
        // Runs the cheap checks first, so the spacing loop and the block scan only run for
        // candidates that already pass, with the template's func_177956_o size as the scan height.
        return pos.func_177956_o() != 0 && isValidSurface(reader, pos)
            && isClearOfOtherPositions(pos, positions, radius)
            && isClearOfOtherBlocks(reader, pos, radius, template.func_186259_a().func_177956_o());
    }

    public Optional<BlockPos> getPositionInChunk(ISeedReader reader, Random random, BlockPos chunkPos, Template template,
        List<BlockPos> positions, int attempts, int radius)
    {
        // Retries by recursion, one level per attempt, and returns empty once attempts reach 0. A
        // failed placement is dropped rather than forced.
        if(attempts < 1) return Optional.empty();
        template.func_186259_a();
        // Offsets are subRadius + nextInt(16 - subRadius), i.e. subRadius through 15. Radius 4
        // gives subRadius 2 and offsets 2..15.
        int subRadius = radius >> 1;
        int x = chunkPos.func_177958_n() + subRadius + random.nextInt(16 - subRadius);
        int z = chunkPos.func_177952_p() + subRadius + random.nextInt(16 - subRadius);
        BlockPos pos = new BlockPos(x, 0, z);
        pos = reader.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
        return isValidPosition(reader, pos, template, positions, radius) ? Optional.of(pos)
            : getPositionInChunk(reader, random, chunkPos, template, positions, attempts - 1, radius);
    }

    @Override
    public Stream<BlockPos> getPositionsInChunk(ISeedReader reader, ChunkGenerator generator, Random random,
        BlockPos chunkPos, List<Template> templates)
    {
        if(templates.isEmpty()) return Stream.empty();
        BetterRandom betterRandom = BetterRandom.of(random);
        List<BlockPos> positions = new ArrayList<>();
        // Consumes one long from random to seed a separate Random for the count, so the count draw
        // does not shift the later position draws from random.
        int amount = amountInChunk(new Random(random.nextLong()));

        //Only needs template size to get radius.
        BlockPos size = templates.get(0).func_186259_a();
        // Halves the larger of the template's func_177958_n and func_177952_p sizes by shifting.
        // Sizes 5 and 7 give a radius of 3.
        int radius = Math.max(size.func_177958_n(), size.func_177952_p()) >> 1;

        if(fastGen)
        {
            // Only four fixed layouts exist, so larger counts are capped. A count of 0 or below
            // reaches default and yields nothing.
            if(amount > 4) amount = 4;

            switch(amount)
            {
                case 1: return get1PositionInChunk(reader, betterRandom, chunkPos, radius);
                case 2: return get2PositionInChunk(reader, betterRandom, chunkPos, radius);
                case 3: return get3PositionInChunk(reader, betterRandom, chunkPos, radius);
                case 4: return get4PositionInChunk(reader, betterRandom, chunkPos, radius);
                default: return Stream.empty();
            }
        }
        
        // Each accepted position is added to the shared list before the next try, so later
        // placements are spaced from earlier ones. The stream can hold fewer than amount entries.
        for(int i = 0; i < amount; i++)
        {
            getPositionInChunk(reader, random, chunkPos, templates.get(0), positions, spawnAttempts(), radius)
                .ifPresent(positions::add);
        }

        return positions.stream();
    }

    @Override
    public List<PlacementSettings> getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random,
        BlockPos original, BlockPos.Mutable mutable, List<Template> templates, CompoundNBT nbt)
    {
        // Without a template there is no size to centre on, so no settings are produced.
        if(templates.isEmpty()) return new ArrayList<>();
        BlockPos size = templates.get(0).func_186259_a();
        // Half of each footprint size, e.g. 2 for a size of 5. The mutable is adjusted by the
        // negative of these before the superclass receives it.
        int x = size.func_177958_n() >> 1;
        int z = size.func_177952_p() >> 1;
        mutable.func_196234_d(-x, 0, -z);
        List<PlacementSettings> settings = super.getPlacementSettings(reader, generator, random, original, mutable, templates, nbt);

        //Center rotation on the template.
        settings.forEach(s -> {
            s.func_207665_a(new BlockPos(x, 0, z));
            // Every returned setting also gets the REPLACE_REPLACEABLE predicate, applied after
            // the superclass built the list.
            s.func_215222_a(IStructurePredicate.REPLACE_REPLACEABLE.get());
        });

        return settings;
    }
}
