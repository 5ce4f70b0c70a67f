/*
 * Checks that a night detector and a path light switch together from the sky above their cells.
 * Both turn on in rain, under a roof, or at night by game time, and turn off when that ends. The
 * detector's output is checked both as its own powered flag and as strong power 15 into the stone
 * beneath it. Every check runs one tick after the change, so any extra delay fails.
 */
package dev.sam.home_makers_essentials.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A night detector and a path light, each placed by its item on top of a stone. */
class NightDetectorBlockTest {
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    /**
     * The detector stands on the stone at y 64. The path light is 3 blocks east at the same
     * height, on a stone of its own.
     */
    final BlockPos stone = new BlockPos(0, 64, 0), detector = stone.func_177984_a(), pathLight = new BlockPos(3, 65, 0);

    @BeforeAll
    static void start() { Launcher.start(); }

    void place(String item, BlockPos pos) {
        // The stone under pos is laid first so the click has a top face to place onto.
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(HomeMakersEssentials.ITEMS.get(item)));
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos), Direction.UP, pos.func_177977_b(), false));
    }

    /** After a tick: the detector is powered, its stone gets strong power 15, and the path light is lit, or none of these. */
    void tickAndExpect(boolean on) {
        world.tick();
        assertEquals(on, world.func_180495_p(detector).func_177229_b(BlockStateProperties.field_208194_u));
        assertEquals(on ? 15 : 0, world.func_175676_y(stone));
        assertEquals(on, world.func_180495_p(pathLight).func_177229_b(BlockStateProperties.field_208190_q));
    }

    @Test
    void poweredAtNightInRainOrUnderLowSkyLight() {
        place("night_detector", detector);
        place("path_light", pathLight);
        assertEquals(Direction.UP, world.func_180495_p(detector).func_177229_b(BlockStateProperties.field_208155_H));
        // On a clear day at the start of the game clock, both blocks are off.
        tickAndExpect(false);

        // Full rain turns both on, and clearing it turns both off again on the next tick.
        world.func_72894_k(1F);
        tickAndExpect(true);
        world.func_72894_k(0F);
        tickAndExpect(false);

        // A roof over both shuts out the sky.
        world.func_175656_a(detector.func_177981_b(3), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(pathLight.func_177981_b(3), Blocks.field_150348_b.func_176223_P());
        tickAndExpect(true);
        world.func_217377_a(detector.func_177981_b(3), false);
        world.func_217377_a(pathLight.func_177981_b(3), false);
        tickAndExpect(false);

        while (world.func_82737_E() < 12499) world.tick();
        assertFalse(world.func_180495_p(detector).func_177229_b(BlockStateProperties.field_208194_u));
        tickAndExpect(true);
        while (world.func_82737_E() < 23500) world.tick();
        tickAndExpect(false);
    }
}
