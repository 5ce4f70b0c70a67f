/*
 * Checks which biomes the mod's world-generation features reach and what those features place. The
 * biome lists come from the biomes that Launcher loaded at start. The tree test also loads the
 * mod's config from a temporary file, posts a BiomeLoadingEvent for plains to see the new list,
 * and then places the common tree feature into a flat world built by floor(). Its finally block
 * loads the launcher's own config directory again, so later tests see the original settings. The
 * ore test places one underground feature into a solid block of stone and counts the uranium ore
 * it leaves.
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import static org.junit.jupiter.api.Assertions.*;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** World generation of keys_and_leds_core: rubber trees and ores added to the biomes as the server loads them, then placed. */
class ModFeaturesTest {
    /**
     * Kept from start() because the tests need its biome table, the mod's context and its config
     * directory.
     */
    static Launcher launcher;

    @BeforeAll
    static void start() { launcher = Launcher.start(); }

    static List<ConfiguredFeature<?, ?>> features(String biome, GenerationStage.Decoration stage) {
        // The features of a biome loaded at start, for one decoration stage.
        return launcher.biomes.get(new ResourceLocation(biome)).getFeatures(stage);
    }

    /** The configs of the features (each biome gets its own feature on the tree's config). */
    static List<Object> configs(List<ConfiguredFeature<?, ?>> features) {
        return features.stream().map(feature -> (Object) feature.field_222738_b).collect(Collectors.toList());
    }

    /** A world with a 16x16 grass floor at y 63 (stone below it from y 0 when deep), around chunk 0,0. */
    static ServerWorld floor(Block top, int depth) {
        ServerWorld world = new ServerWorld();
        // The top layer is at y 63, and depth counts downward from it: depth 1 gives only the top
        // layer, and depth 64 fills y 63 down to y 0.
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = 63; y > 63 - depth; y--) world.func_180501_a(new BlockPos(x, y, z), (y == 63 ? top : Blocks.field_150348_b).func_176223_P(), 2);
        return world;
    }

    /** The loaded config's biome list and spawn counts decide where rubber trees go; placed, they stand on dirt, apart and clear of other logs. */
    @Test
    void rubberTreesGoToTheConfiguredBiomesAndGrowApart() throws Exception {
        ConfiguredFeature<?, ?> common = KeysAndLedsCore.FEATURES.get("rubber_tree_common");
        GenerationStage.Decoration vegetal = GenerationStage.Decoration.VEGETAL_DECORATION;
        // Before the config is reloaded, jungle gets the common tree, modified_jungle_edge the
        // sparse one, and plains none.
        assertEquals(List.of(common.field_222738_b), configs(features("jungle", vegetal)));
        assertEquals(List.of(KeysAndLedsCore.FEATURES.get("rubber_tree_sparse").field_222738_b), configs(features("modified_jungle_edge", vegetal)));
        assertEquals(List.of(), features("plains", vegetal));

        ModConfig config = launcher.mod(KeysAndLedsCore.MOD_ID).context.getConfigs().get(0);
        Path dir = Files.createTempDirectory("config");
        // Puts the common tree into plains with 3 to 4 spawns, 3.5 on average; loading this file
        // from dir replaces the values read at start.
        Files.writeString(dir.resolve(config.getFileName()), "[generation.trees.rubber.common_biome]\nrubber_common_min_spawns = 3\n"
                + "rubber_common_max_spawns = 4\nrubber_common_average_spawns = 3.5\nrubber_common_biomes = \"[minecraft:plains]\"\n");
        config.load(dir);
        try {
            BiomeLoadingEvent plains = new BiomeLoadingEvent(new ResourceLocation("plains"), new BiomeGenerationSettings.Builder());
            // Posting the event runs the mod's biome handling under the new config, and the result
            // is read from the event's own generation settings, not from launcher.biomes.
            MinecraftForge.EVENT_BUS.post(plains);
            assertEquals(List.of(common.field_222738_b), configs(plains.getGeneration().getFeatures(vegetal)));

            ServerWorld world = floor(Blocks.field_196658_i, 1);
            // A rubber log already stands at (8, 64, 6), and new trunks must keep clear of it just
            // as they keep clear of each other.
            world.func_180501_a(new BlockPos(8, 64, 6), KeysAndLedsCore.BLOCKS.get("rubber_log").func_176223_P(), 2);
            // Placed at the origin with a fixed Random(1).
            common.func_242765_a(world, world.func_72863_F().func_201711_g(), new Random(1), BlockPos.field_177992_a);
            List<BlockPos> trunks = new ArrayList<>();
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) {
                    BlockState log = world.func_180495_p(new BlockPos(x, 64, z));
                    // Blocks that are not rubber logs, and the log placed beforehand, are skipped,
                    // so only new trunks are checked.
                    if (log.func_177230_c() != KeysAndLedsCore.BLOCKS.get("rubber_log") || x == 8 && z == 6) continue;
                    assertTrue(log.func_177229_b(ModBlockStateProperties.NATURAL));
                    assertSame(Blocks.field_150346_d, world.func_180495_p(new BlockPos(x, 63, z)).func_177230_c());
                    // Two trunks pass if they differ by more than 2 in x or in z: (0, 0) and (3,
                    // 1) pass, while (0, 0) and (2, 2) fail.
                    for (BlockPos other : trunks) assertTrue(Math.abs(other.func_177958_n() - x) > 2 || Math.abs(other.func_177952_p() - z) > 2);
                    assertTrue(Math.abs(x - 8) > 2 || Math.abs(z - 6) > 2);
                    trunks.add(new BlockPos(x, 64, z));
                }
            // At least 3 trunks, the configured minimum, must appear in the 16x16 area.
            assertTrue(trunks.size() >= 3, trunks.toString());
        } finally {
            // Reloads the launcher's own config so the plains entry does not carry into other
            // tests.
            config.load(launcher.configDir);
        }
    }

    /** The seven ores go underground in every biome; uranium's veins (size 4, two a chunk) stay below its maximum height 16. */
    @Test
    void oresAreAddedUndergroundWithTheirConfiguredVeins() {
        List<ConfiguredFeature<?, ?>> ores = features("plains", GenerationStage.Decoration.UNDERGROUND_ORES);
        // Plains and desert both get seven ore features.
        assertEquals(7, ores.size());
        assertEquals(7, features("desert", GenerationStage.Decoration.UNDERGROUND_ORES).size());

        ServerWorld world = floor(Blocks.field_150348_b, 64);
        // Index 5 is the feature the test treats as uranium; it is placed at the origin with
        // Random(1) into the all-stone world.
        ores.get(5).func_242765_a(world, world.func_72863_F().func_201711_g(), new Random(1), BlockPos.field_177992_a);
        int count = 0;
        for (BlockPos pos : BlockPos.func_218278_a(BlockPos.field_177992_a, new BlockPos(15, 63, 15))) {
            if (world.func_180495_p(pos).func_177230_c() != KeysAndLedsCore.BLOCKS.get("uranium_ore")) continue;
            // The bound of 16 + 4 leaves room for a vein of size 4 that starts below the maximum
            // height of 16.
            assertTrue(pos.func_177956_o() < 16 + 4, pos.toString());
            count++;
        }
        // Two veins of at most 4 ores each give at most 8 ores, and at least one must be found.
        assertTrue(0 < count && count <= 8, "uranium ore " + count);
    }
}
