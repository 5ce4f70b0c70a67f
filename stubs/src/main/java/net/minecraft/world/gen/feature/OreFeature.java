// Stand-in for Minecraft 1.16.5 (not the real code): places an ore vein as a random walk of up to size blocks.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;

public class OreFeature extends Feature<OreFeatureConfig> {
    public OreFeature(Codec<OreFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos, OreFeatureConfig config) {
        boolean placed = false;
        BlockPos at = pos;
        for (int i = 0; i < config.size; i++) {
            if (config.target.test(reader.func_180495_p(at))) {
                reader.func_180501_a(at, config.state, 2);
                placed = true;
            }
            at = at.func_177982_a(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
        }
        return placed;
    }
}
