/*
 * Tests the radiation that the uranium block entity gives a player 4 blocks away within 20 ticks,
 * by block type, difficulty and config. irradiate builds a new world for each call, so calls
 * within one test share no state. The config test rewrites the mod's TOML file, reloads it, and
 * restores both in finally, so tests that run later see the original setting.
 */
package dev.sam.keys_and_leds_core.block_entities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The block entity of uranium blocks and exposed ore gives radiation around it every 20 ticks. */
class UraniumBlockEntityTest {
    static Effect radiation;

    @BeforeAll
    static void start() {
        Launcher.start();
        radiation = KeysAndLedsCore.EFFECTS.get("radiation");
    }

    /** A world with the block at the origin and a player 4 blocks east of it, ticked 20 times. */
    static ServerPlayerEntity irradiate(String block, Difficulty difficulty) {
        ServerWorld world = new ServerWorld();
        world.difficulty = difficulty;
        world.func_175656_a(new BlockPos(0, 64, 0), KeysAndLedsCore.BLOCKS.get(block).func_176223_P());
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        player.func_70107_b(4.5, 64, 0.5);
        world.func_217376_c(player);
        for (int i = 0; i < 20; i++) world.tick();
        return player;
    }

    @Test
    void uraniumBlockReachesFartherAndHarderThanExposedOre() {
        // At 4 blocks the uranium block gives level 2 while exposed ore gives nothing at all.
        assertEquals(2, irradiate("uranium_block", Difficulty.NORMAL).func_70660_b(radiation).func_76458_c());
        assertFalse(irradiate("exposed_uranium_ore", Difficulty.NORMAL).func_70644_a(radiation));
    }

    @Test
    void nothingInPeacefulOrWithBlockConfigOff() throws Exception {
        assertFalse(irradiate("uranium_block", Difficulty.PEACEFUL).func_70644_a(radiation));
        // Called again for the launcher it returns, whose mod context and config directory locate
        // the first registered config and its file.
        Launcher launcher = Launcher.start();
        ModConfig config = launcher.mod(KeysAndLedsCore.MOD_ID).context.getConfigs().get(0);
        Path file = launcher.configDir.resolve(config.getFileName());
        String toml = Files.readString(file);
        // The replace below needs this exact text; without it, the toggle would quietly change
        // nothing.
        assertTrue(toml.contains("block = true"));
        try {
            Files.writeString(file, toml.replace("block = true", "block = false"));
            config.load(launcher.configDir);
            assertFalse(irradiate("uranium_block", Difficulty.NORMAL).func_70644_a(radiation));
        } finally {
            Files.writeString(file, toml);
            config.load(launcher.configDir);
        }
    }
}
