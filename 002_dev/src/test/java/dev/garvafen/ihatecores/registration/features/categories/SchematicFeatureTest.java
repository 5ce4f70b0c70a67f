/*
 * Checks that a tree feature whose configured schematic cannot be found places nothing and reports
 * false. The one test runs the feature in a fresh world with a config naming a missing schematic.
 */
package dev.garvafen.ihatecores.registration.features.categories;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfig;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SchematicFeatureTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** A tree whose schematic does not exist grows nothing and reports failure. */
    @Test
    void missingSchematicPlacesNothing() {
        // The name no_such_tree must match no schematic, or the feature could grow a tree and make
        // the assertion fail.
        CustomTreeConfig config = new CustomTreeConfig(List.of(new ResourceLocation("ihatecores", "no_such_tree"))).setFromSapling();
        assertFalse(new CustomTreeFeature().func_241855_a(new ServerWorld(), null, new Random(0), new BlockPos(0, 64, 0), config));
    }
}
