package dev.sam.home_makers_essentials;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class HomeMakersEssentialsTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    static List<String> names(Registry<?> registry) {
        return registry.keySet().stream().filter(k -> k.func_110624_b().equals(HomeMakersEssentials.MOD_ID))
                .map(ResourceLocation::func_110623_a).sorted().collect(Collectors.toList());
    }

    /** Everything is registered after keys_and_leds_core; the worlds_garden kinds only with that mod (absent here). */
    @Test
    void startRegistersBlocksItemsBlockEntitiesAndTheMailboxStat() {
        List<String> order = new ArrayList<>(Launcher.start().mods.keySet());
        assertTrue(order.indexOf("keys_and_leds_core") < order.indexOf(HomeMakersEssentials.MOD_ID), order.toString());
        HomeMakersEssentials.BLOCKS.forEach((name, block) -> assertSame(block, Registry.field_212618_g.func_82594_a(new ResourceLocation(HomeMakersEssentials.MOD_ID, name)), name));
        List<String> blocks = names(Registry.field_212618_g), items = names(Registry.field_212630_s);
        // 27 shelves, 27 full shelves, the empty jar, 16 filled jars, 16 large candles and 9 lights and fixtures.
        assertEquals(96, blocks.size());
        assertTrue(blocks.containsAll(List.of("oak_shelf", "crimson_full_shelf", "stripped_rubber_log_shelf", "white_candle_jar",
                "black_large_candle", "night_detector", "path_light", "electric_lantern_wall_mount", "mailbox")));
        assertFalse(blocks.contains("fluffla_shelf") || blocks.contains("lush_cactus_log_full_shelf"));
        // Every block but the two lantern forms has its item; one item places both; 16 waxes.
        assertEquals(96 - 2 + 1 + 16, items.size());
        assertTrue(items.containsAll(List.of("electric_lantern", "red_wax", "mailbox", "cube_light")));
        assertFalse(items.contains("electric_lantern_wall_mount"));
        assertEquals(List.of("mailbox", "night_detector", "path_light"), names(Registry.field_212626_o));
        // The mailbox stat is registered at start, before any mailbox is used.
        assertNotNull(Registry.field_212623_l.func_82594_a(new ResourceLocation("interact_with_mailbox")));
    }
}
