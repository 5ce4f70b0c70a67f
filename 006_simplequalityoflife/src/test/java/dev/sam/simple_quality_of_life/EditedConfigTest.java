/*
 * Writes a common config that lists only zombie in the entity blacklist and turns storm sleeping
 * off, launches the mods on that folder, and checks that the griefing and sleeping event results
 * follow these edited values rather than the defaults.
 */
package dev.sam.simple_quality_of_life;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A config file edited before the start changes what the events get. */
class EditedConfigTest {
    @Test
    void editedConfigIsRead() throws Exception {
        Path config = Paths.get("config-edited");
        Files.createDirectories(config);
        Files.writeString(config.resolve("simple_quality_of_life-common.toml"),
                "[Entities]\nentity_blacklist = \"[minecraft:zombie]\"\n[Sleep]\nshould_sleep_through_storms = false\n");
        // Launch output is thrown away; only the event results are checked.
        Launcher.launch(Dist.CLIENT, config, new PrintStream(OutputStream.nullOutputStream()));
        ServerWorld world = new ServerWorld();
        // This is the same setting under which SimpleQualityOfLifeTest gets ALLOW with the
        // defaults; here the result stays DEFAULT.
        world.func_72894_k(1F);

        assertEquals(Event.Result.DEFAULT, SimpleQualityOfLifeTest.grief(SimpleQualityOfLifeTest.mob("creeper", world)));
        assertEquals(Event.Result.DENY, SimpleQualityOfLifeTest.grief(SimpleQualityOfLifeTest.mob("zombie", world)));
        assertEquals(Event.Result.DEFAULT, SimpleQualityOfLifeTest.sleep(new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Alex"))));
    }
}
