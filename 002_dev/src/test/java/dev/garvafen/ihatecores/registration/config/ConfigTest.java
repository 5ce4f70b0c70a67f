/*
 * Registers a client and a server Config for the mod "tc", with empty maps and creators, then
 * loads each resulting ModConfig from a directory named config-tc. Values are read back twice:
 * first the defaults written to fresh files, then the values left after the test overwrites both
 * files by hand.
 */
package dev.garvafen.ihatecores.registration.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import com.mojang.datafixers.util.Pair;

import dev.garvafen.ihatecores.registration.Registration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ConfigTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** A mod registering a client and a server config gets tc-client.toml and tc-server.toml; edits are read back. */
    @Test
    void configsAreWrittenAndReadBack() throws Exception {
        Config client = new Config.Client().startSection("look").comment("Shown on screen").add("bright", true)
                .add("size", 3).endSection();
        Config server = new Config.Server().startSection("lists").add("mobs", List.of("Zombie", "creeper"))
                .add("costs", Map.of("iron", 2)).add("refunds", Map.of()).endSection();
        ConfigMaps configs = new ConfigMaps();
        configs.add(client, server);
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext("tc");
        ModLoadingContext.set(context);
        Registration.register("tc", new RegistryMaps(), new RegistryCreators(), List.of(), configs);
        ModLoadingContext.set(null);

        // Each file is deleted before the first load, so that load starts from the defaults given
        // in the builders rather than from an earlier run.
        Path dir = Files.createDirectories(Paths.get("config-tc"));
        for (ModConfig config : context.getConfigs()) {
            Files.deleteIfExists(dir.resolve(config.getFileName()));
            config.load(dir);
        }
        String clientToml = Files.readString(dir.resolve("tc-client.toml"));
        assertTrue(clientToml.contains("[look]") && clientToml.contains("# Shown on screen") && clientToml.contains("size = 3"), clientToml);
        assertTrue(client.isLoaded());
        // The default "Zombie" comes back lower-cased as "zombie", while "creeper" is unchanged.
        assertEquals(List.of("zombie", "creeper"), server.getList("mobs", s -> s));
        assertEquals(Map.of(), server.getMap("refunds", Pair::of));

        Files.writeString(dir.resolve("tc-client.toml"), "[look]\nbright = false\nsize = 7\n");
        // Server lists and maps are written as quoted strings, "[a, b]" and "{key->value, ...}",
        // which getList and getMap then parse.
        Files.writeString(dir.resolve("tc-server.toml"), "[lists]\nmobs = \"[Skeleton, spider]\"\ncosts = \"{Gold->4, coal->1}\"\n");
        for (ModConfig config : context.getConfigs()) config.load(dir);
        assertFalse(client.getBoolean("bright"));
        assertEquals(7, client.getInt("size"));
        // Asking for an int from the boolean entry bright yields 0 rather than an error.
        assertEquals(0, client.getInt("bright"));
        assertEquals(List.of("skeleton", "spider"), server.getList("mobs", s -> s));
        // Keys are lower-cased like list entries, so Gold becomes gold, and the pair function
        // turns each value string into an int.
        assertEquals(Map.of("gold", 4, "coal", 1), server.getMap("costs", (k, v) -> Pair.of(k, Integer.parseInt(v))));
    }
}
