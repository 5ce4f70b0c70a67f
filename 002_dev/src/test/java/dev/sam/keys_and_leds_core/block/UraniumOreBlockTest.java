/*
 * Tests how uranium ore turns into exposed uranium ore and how the exposed block then irradiates a
 * player. Attacking, stepping on and using the ore each swap the block. Both blocks are looked up
 * once in start after Launcher.start, and each test builds its own world and player.
 */
package dev.sam.keys_and_leds_core.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.Block;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Uranium ore turns into exposed ore when touched; exposed ore irradiates those near it. */
class UraniumOreBlockTest {
    /**
     * Filled in start, after the registries exist, and shared read-only by both tests.
     */
    static Block ore, exposed;

    @BeforeAll
    static void start() {
        Launcher.start();
        ore = KeysAndLedsCore.BLOCKS.get("uranium_ore");
        exposed = KeysAndLedsCore.BLOCKS.get("exposed_uranium_ore");
    }

    @Test
    void attackedOreIsExposedAndIrradiatesEveryTwentyTicks() {
        ServerWorld world = new ServerWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, ore.func_176223_P());
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        // Two blocks east of the ore: close enough to be irradiated, while the block entity test
        // shows 4 blocks is beyond exposed ore's reach.
        player.func_70107_b(2.5, 65, 0.5);
        world.func_217376_c(player);

        world.clickBlock(player, pos, Direction.UP);
        assertSame(exposed, world.func_180495_p(pos).func_177230_c());
        Effect radiation = KeysAndLedsCore.EFFECTS.get("radiation");
        // Ticks 1 to 19 leave the player clear; the 20th tick applies radiation at level 1.
        for (int i = 1; i < 20; i++) world.tick();
        assertFalse(player.func_70644_a(radiation));
        world.tick();
        assertEquals(1, player.func_70660_b(radiation).func_76458_c());
    }

    @Test
    void steppedOnOrUsedOreIsExposed() {
        ServerWorld world = new ServerWorld();
        BlockPos stepped = new BlockPos(0, 64, 0), used = new BlockPos(8, 64, 0);
        world.func_175656_a(stepped, ore.func_176223_P());
        world.func_175656_a(used, ore.func_176223_P());
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        // Standing on top of the ore; the one-block downward move below counts as stepping on it.
        player.func_70107_b(0.5, 65.5, 0.5);
        world.func_217376_c(player);

        player.func_213315_a(MoverType.SELF, new Vector3d(0, -1, 0));
        assertSame(exposed, world.func_180495_p(stepped).func_177230_c());
        // Nothing has been put in the main hand, so a use with the empty hand is enough to expose
        // the ore.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(used), Direction.UP, used, false));
        assertSame(exposed, world.func_180495_p(used).func_177230_c());
    }
}
