/*
 * Tests the inventory radiation event: after one world tick, a player carrying radioactive items
 * gets radiation at the strongest level among them. carrying builds a fresh world for each call
 * and returns the player's effect, or null when none applies. The config test edits the TOML
 * file's inventory key and restores it in finally, the same way the block test does.
 */
package dev.sam.keys_and_leds_core.event;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Radioactive items carried in a player's inventory give radiation by their tag level. */
class ModEventsTest {
    static Effect radiation;

    @BeforeAll
    static void start() {
        Launcher.start();
        radiation = KeysAndLedsCore.EFFECTS.get("radiation");
    }

    /** The radiation a player carrying the items in slots 0, 1, ... gets from one tick. */
    static EffectInstance carrying(Difficulty difficulty, String... items) {
        ServerWorld world = new ServerWorld();
        world.difficulty = difficulty;
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        for (int i = 0; i < items.length; i++) player.field_71071_by.func_70299_a(i * 17, new ItemStack(KeysAndLedsCore.ITEMS.get(items[i])));
        world.func_217376_c(player);
        world.tick();
        return player.func_70660_b(radiation);
    }

    @Test
    void carriedIngotIrradiates() {
        assertEquals(1, carrying(Difficulty.NORMAL, "uranium_ingot").func_76458_c());
    }

    @Test
    void strongestLevelCounts() {
        // Copper gives no effect; a nugget alone gives 0, an ingot 1 and a block 2. Levels are not
        // summed: ingot plus nugget gives 1, and nugget plus block gives 2.
        assertNull(carrying(Difficulty.NORMAL, "copper_ingot"));
        assertEquals(0, carrying(Difficulty.NORMAL, "uranium_nugget").func_76458_c());
        assertEquals(1, carrying(Difficulty.NORMAL, "uranium_ingot", "uranium_nugget").func_76458_c());
        assertEquals(2, carrying(Difficulty.NORMAL, "uranium_nugget", "uranium_block").func_76458_c());
    }

    @Test
    void nothingInPeacefulOrWithInventoryConfigOff() throws Exception {
        // Peaceful difficulty gives nothing, even with a uranium block carried.
        assertNull(carrying(Difficulty.PEACEFUL, "uranium_block"));
        Launcher launcher = Launcher.start();
        ModConfig config = launcher.mod(KeysAndLedsCore.MOD_ID).context.getConfigs().get(0);
        Path file = launcher.configDir.resolve(config.getFileName());
        String toml = Files.readString(file);
        // The replace below flips the setting only if this exact key text is present.
        assertTrue(toml.contains("inventory = true"));
        try {
            Files.writeString(file, toml.replace("inventory = true", "inventory = false"));
            config.load(launcher.configDir);
            assertNull(carrying(Difficulty.NORMAL, "uranium_block"));
        } finally {
            Files.writeString(file, toml);
            config.load(launcher.configDir);
        }
    }
}
