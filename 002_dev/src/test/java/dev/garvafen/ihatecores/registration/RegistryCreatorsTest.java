/*
 * Checks the run order of RegistryCreators: creators for a RecipeMap, an ItemMap and a BlockMap
 * are added in mixed order, then create runs them all, and each creator logs a label to a list.
 */
package dev.garvafen.ihatecores.registration;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.garvafen.ihatecores.registration.recipes.RecipeMap;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RegistryCreatorsTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** BlockMap creators run first, then ItemMap ones, each in the order added, then the others. */
    @Test
    void blockThenItemCreatorsRunFirst() {
        List<String> ran = new ArrayList<>();
        ItemMap items = new ItemMap();
        BlockMap blocks = new BlockMap(items);
        new RegistryCreators()
                .add(new RecipeMap(), m -> ran.add("recipes"))
                .add(items, m -> ran.add("items 1"))
                .add(blocks, m -> ran.add("blocks 1"))
                .add(blocks, m -> ran.add("blocks 2"))
                .add(items, m -> ran.add("items 2"))
                .create();
        // The creators were added as recipes, items 1, blocks 1, blocks 2, items 2. They run as
        // both block creators, both item creators, then recipes, so creators are grouped by map
        // kind while each group keeps the order it was added in.
        assertEquals(List.of("blocks 1", "blocks 2", "items 1", "items 2", "recipes"), ran);
    }
}
