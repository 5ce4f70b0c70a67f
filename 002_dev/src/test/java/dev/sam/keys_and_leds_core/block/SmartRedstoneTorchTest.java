/*
 * Tests the smart redstone torch against a stone block powered by a GenericSwitchBlock on its east
 * side. setUp places the stone, the switch and one torch; pull toggles the switch and ticks, and
 * out reads the power a torch gives to its west. Unscrewed, a torch gives 15 minus its input;
 * after a screwdriver use it passes its input through, and eight toggles within sixty ticks burn
 * it out until it recovers. Every test calls setUp itself, since setUp has no JUnit annotation.
 */
package dev.sam.keys_and_leds_core.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Smart redstone torches on a stone that a switch on its east side powers. */
class SmartRedstoneTorchTest {
    /**
     * One static switch serves every test; pull is called on it with the state read at lever, so
     * it acts on whatever setUp placed there.
     */
    static final GenericSwitchBlock SWITCH = new GenericSwitchBlock(AbstractBlock.Properties.func_200945_a(Material.field_151594_q));
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    /**
     * wall and lever are stone's north and east neighbours, where torches and the switch go; floor
     * is where the torch used on stone's UP face lands.
     */
    final BlockPos stone = new BlockPos(0, 64, 0), floor = stone.func_177984_a(), wall = stone.func_177972_a(Direction.NORTH), lever = stone.func_177972_a(Direction.EAST);

    @BeforeAll
    static void start() { Launcher.start(); }

    /** The player uses the item on the face of the block at pos. */
    void use(String item, BlockPos pos, Direction face) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get(item)));
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos), face, pos, false));
    }

    /** Pulls the switch, then lets the world run the ticks. */
    void pull(int ticks) {
        // The state is read fresh each time, so repeated pulls alternate the switch on and off.
        SWITCH.pull(world.func_180495_p(lever), world, lever);
        // The ticks let scheduled torch updates settle before the caller reads any power; the
        // tests use 2 or 3.
        ticks(ticks);
    }

    void ticks(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** The power the torch at pos gives to its west. */
    int out(BlockPos pos) { return world.func_175651_c(pos, Direction.WEST); }

    /**
     * With the switch as placed, the floor torch gives 15, so the stone starts with input 0.
     */
    void setUp() {
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(lever, SWITCH.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.EAST));
        use("smart_redstone_torch", stone, Direction.UP);
    }

    @Test
    void givesFifteenLessInputOrInputOnceScrewed() {
        setUp();
        use("smart_redstone_torch", stone, Direction.NORTH);
        assertSame(KeysAndLedsCore.BLOCKS.get("smart_redstone_wall_torch"), world.func_180495_p(wall).func_177230_c());
        assertEquals(15, out(floor));
        assertEquals(15, out(wall));
        // Switch on: input 15, so each torch gives 15 - 15 = 0.
        pull(2);
        assertEquals(0, out(floor));
        assertEquals(0, out(wall));
        // The screwdriver changes only the wall torch: it now passes its input of 15 through,
        // while the floor torch stays at 0.
        use("screwdriver", wall, Direction.NORTH);
        assertEquals(0, out(floor));
        assertEquals(15, out(wall));
        // Switch off, input 0: the plain floor torch gives 15 - 0 = 15, and the screwed wall torch
        // passes the 0.
        pull(2);
        assertEquals(15, out(floor));
        assertEquals(0, out(wall));
    }

    /**
     * The torch lights by its state, a wall torch reads the block it hangs on, and a torch strongly powers the block above:
     * the torches on that block follow when the torch below is screwed or removed.
     */
    @Test
    void wallTorchReadsItsSupportAndTorchPowersTheBlockAbove() {
        setUp();
        // Light 7 while lit and 0 once the pull unlights it, so the light follows the torch's
        // state.
        assertEquals(7, world.func_180495_p(floor).func_185906_d());
        pull(2);
        assertEquals(0, world.func_180495_p(floor).func_185906_d());
        // This torch hangs on stone's west face and reads stone, which is powered, so it gives 0.
        use("smart_redstone_torch", stone, Direction.WEST);
        assertEquals(0, out(stone.func_177972_a(Direction.WEST)));
        pull(2);
        // The upper stone with two torches is fed by the floor torch. Screwing the floor torch
        // makes it pass its 0 input, so the upper torches give 15; screwing it back or removing it
        // changes them again.
        BlockPos above = floor.func_177984_a(), top = above.func_177984_a(), side = above.func_177978_c();
        world.func_175656_a(above, Blocks.field_150348_b.func_176223_P());
        use("smart_redstone_torch", above, Direction.UP);
        use("smart_redstone_torch", above, Direction.NORTH);
        assertEquals(0, out(top));
        assertEquals(0, out(side));
        use("screwdriver", floor, Direction.NORTH);
        ticks(2);
        assertEquals(15, out(top));
        assertEquals(15, out(side));
        use("screwdriver", floor, Direction.NORTH);
        ticks(2);
        assertEquals(0, out(top));
        // The floor torch is removed without drops, which cuts the power into the upper stone.
        world.func_217377_a(floor, false);
        ticks(2);
        assertEquals(15, out(top));
        assertEquals(15, out(side));
    }

    @Test
    void burnsOutAfterEightTogglesWithinSixtyTicks() {
        setUp();
        // Each round is two pulls of 3 ticks, so eight rounds make 16 toggles in 48 ticks; in
        // round 8 the torch stays at 0 even though its input is back to 0.
        for (int i = 1; i <= 8; i++) {
            pull(3);
            assertEquals(0, out(floor));
            pull(3);
            assertEquals(i < 8 ? 15 : 0, out(floor), "toggle " + i);
        }
        // After 160 more ticks the burnt-out torch recovers and gives 15 again.
        for (int i = 0; i < 160; i++) world.tick();
        assertEquals(15, out(floor));
    }
}
