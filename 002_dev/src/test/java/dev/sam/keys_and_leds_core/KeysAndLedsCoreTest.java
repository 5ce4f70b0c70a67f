/*
 * Checks that starting the game registers the mod's content under its mod id and writes the common
 * config file. names lists a registry's paths in the keys_and_leds_core namespace, sorted.
 * allRegistered checks that each entry of a RegistryMap is the very object the registry holds
 * under the same name.
 */
package dev.sam.keys_and_leds_core;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import dev.garvafen.ihatecores.api.RegistryMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class KeysAndLedsCoreTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    static List<String> names(Registry<?> registry) {
        // Only entries in the mod's namespace count, so vanilla content does not change the sizes
        // checked below.
        return registry.keySet().stream().filter(k -> k.func_110624_b().equals(KeysAndLedsCore.MOD_ID))
                .map(ResourceLocation::func_110623_a).sorted().collect(Collectors.toList());
    }

    static <T> void allRegistered(RegistryMap<T> map, Registry<? super T> registry) {
        // The entry name is the failure message, so a failed assertion points at the entry that is
        // wrong.
        map.forEach((name, value) -> assertSame(value, registry.func_82594_a(new ResourceLocation(KeysAndLedsCore.MOD_ID, name)), name));
    }

    /** The start registers every entry of the mod's maps and writes its common config with its sections. */
    @Test
    void startRegistersContentAndWritesConfig() throws Exception {
        allRegistered(KeysAndLedsCore.BLOCKS, Registry.field_212618_g);
        allRegistered(KeysAndLedsCore.ITEMS, Registry.field_212630_s);
        // The counts 43 and 167 must change whenever blocks or items are added to the mod or taken
        // out.
        assertEquals(43, names(Registry.field_212618_g).size());
        assertEquals(167, names(Registry.field_212630_s).size());
        assertEquals(List.of("alloy_furnace", "rubber_sign", "uranium_block"), names(Registry.field_212626_o));
        assertEquals(List.of("alloy_furnace"), names(Registry.field_218366_G));
        assertEquals(List.of("alloy_furnace", "crafting_special_tooldye"), names(Registry.field_218368_I));
        assertEquals(List.of("custom_falling_block", "rubber_boat"), names(Registry.field_212629_r));
        assertEquals(List.of("radiation"), names(Registry.field_212631_t));
        // The names are sorted as strings, so the expected sound names must be listed in that
        // order.
        assertEquals(List.of("block.lead_lined_barrel.close", "block.lead_lined_barrel.open", "item.geiger_counter.click",
                "item.lock_util.lock", "item.lock_util.unlock"), names(Registry.field_212633_v));

        // The file is read from disk, so the start in the BeforeAll step must have written it
        // before this runs.
        String toml = Files.readString(Paths.get("config", "keys_and_leds_core-common.toml"));
        for (String section : List.of("[generation.ores.bauxite]", "[generation.ores.sphalerite]", "[generation.trees.rubber.common_biome]",
                "[generation.crops]", "[generation.other.radiation_damage]"))
            assertTrue(toml.contains(section), section);
        // Values are looked up by key alone, without the section path they sit under in the file.
        assertEquals(9, KeysAndLedsCore.COMMON_CONFIG.getInt("bauxite_vein_size"));
        assertEquals(List.of("minecraft:jungle_edge", "minecraft:modified_jungle_edge"),
                KeysAndLedsCore.COMMON_CONFIG.getList("rubber_sparse_biomes", s -> s));
    }
}
