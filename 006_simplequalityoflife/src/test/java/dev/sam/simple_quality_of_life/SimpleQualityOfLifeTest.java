/*
 * Launches the mods once for the whole class on a config folder that is emptied first, so the
 * common config is written with its defaults, and captures everything the launch prints. The tests
 * then post Forge events on the global bus through the static helpers, which EditedConfigTest also
 * reuses, and read the result that the mod's handlers leave on each event.
 */
package dev.sam.simple_quality_of_life;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Starts the mods with a fresh config folder (surefire runs each test class in its own JVM). */
class SimpleQualityOfLifeTest {
    static final Path CONFIG = Paths.get("config-defaults");
    /**
     * Collects the launch output that startPrintsModAndConfig searches.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static ServerWorld world;

    @BeforeAll
    static void start() throws Exception {
        // Paths are deleted in reverse order so that children go before their folder, which must
        // be empty to be deleted: config-defaults/x sorts after config-defaults, so in reverse it
        // comes first.
        if (Files.exists(CONFIG)) Files.walk(CONFIG).sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        Launcher.launch(Dist.CLIENT, CONFIG, new PrintStream(OUT, true));
        world = new ServerWorld();
    }

    static Entity mob(String name, ServerWorld world) {
        // A name without a namespace, such as creeper, resolves under minecraft.
        return Registry.field_212629_r.func_82594_a(new ResourceLocation(name)).func_200721_a(world);
    }

    /**
     * The result starts as DEFAULT and stays that way unless a handler sets it.
     */
    static Event.Result grief(Entity entity) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    static Event.Result sleep(PlayerEntity player) {
        SleepingTimeCheckEvent event = new SleepingTimeCheckEvent(player);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    @Test
    void startPrintsModAndConfig() {
        String out = OUT.toString();
        // The output is passed as the failure message, so a failing run shows what was printed.
        assertTrue(out.contains("Loaded mod simple_quality_of_life"), out);
        assertTrue(out.contains("config: " + CONFIG.resolve("simple_quality_of_life-common.toml")), out);
        // The dependency is constructed first.
        assertTrue(out.indexOf("Loaded mod keys_and_leds_core") < out.indexOf("Loaded mod simple_quality_of_life"));
    }

    @Test
    void defaultConfigIsWritten() throws Exception {
        String toml = Files.readString(CONFIG.resolve("simple_quality_of_life-common.toml"));
        assertTrue(toml.contains("[Entities]") && toml.contains("[Sleep]"), toml);
        assertTrue(toml.contains("minecraft:creeper"), toml);
        assertTrue(toml.contains("should_sleep_through_storms = true"), toml);
    }

    @Test
    void griefingBlacklist() {
        assertEquals(Event.Result.DENY, grief(SimpleQualityOfLifeTest.mob("creeper", world)));
        assertEquals(Event.Result.DEFAULT, grief(SimpleQualityOfLifeTest.mob("zombie", world)));
        // A null entity is denied as well.
        assertEquals(Event.Result.DENY, grief(null));
    }

    @Test
    void sleepThroughStorms() {
        PlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Steve"));
        // With the default should_sleep_through_storms = true, the 0F setting gives DEFAULT and 1F
        // gives ALLOW.
        world.func_72894_k(0F);
        assertEquals(Event.Result.DEFAULT, sleep(player));
        world.func_72894_k(1F);
        assertEquals(Event.Result.ALLOW, sleep(player));
    }
}
