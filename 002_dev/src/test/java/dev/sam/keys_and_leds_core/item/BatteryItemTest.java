/*
 * Drives the battery and screwdriver items through a server world one right-click at a time, then
 * checks the block states and inventory they leave behind. JUnit builds a new instance for each
 * test method, so the world, the player and both positions start afresh each time. The static
 * LIGHT block and the Launcher.start() call in start() are shared, and start() must run before any
 * item or block is looked up by name.
 */
package dev.sam.keys_and_leds_core.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.GenericLightBlock;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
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

/** A battery lights a lamp or a light of another mod; a sneaking screwdriver takes it back out. */
class BatteryItemTest {
    /**
     * Built once for the whole class as an empty anonymous subclass of GenericLightBlock; it plays
     * the light of another mod from the class comment.
     */
    static final GenericLightBlock LIGHT = new GenericLightBlock(AbstractBlock.Properties.func_200945_a(Material.field_151591_t)) {};
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    final BlockPos lamp = new BlockPos(0, 64, 0), light = new BlockPos(4, 64, 0);

    @BeforeAll
    static void start() { Launcher.start(); }

    /** The player, holding what is in the main hand, right-clicks the top of the block at pos. */
    BlockState use(BlockPos pos) {
        // The ray result names pos with Direction.UP, so the click lands on the top face; the
        // state is read back after the use, so callers see what the click changed.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos.func_177984_a()), Direction.UP, pos, false));
        return world.func_180495_p(pos);
    }

    void hold(String item, int count) {
        // Replaces the main-hand stack on each call, so a later hold discards anything left over
        // from the earlier one.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get(item), count));
    }

    @Test
    void batteryLightsLampsAndSneakingScrewdriverTakesItBack() {
        world.func_175656_a(lamp, Blocks.field_150379_bu.func_176223_P());
        world.func_175656_a(light, LIGHT.func_176223_P());
        hold("single_cell_battery", 2);
        // Two batteries are held: the first is spent on the vanilla lamp, which becomes the mod's
        // own redstone_lamp block, and the second on LIGHT; the empty hand afterwards shows that
        // each use took exactly one.
        assertSame(KeysAndLedsCore.BLOCKS.get("redstone_lamp"), use(lamp).func_177230_c());
        BlockState lit = use(light);
        assertTrue(lit.func_177229_b(ModBlockStateProperties.BATTERY));
        // The lit light must read true for both BATTERY and field_208190_q.
        assertTrue(lit.func_177229_b(ModBlockStateProperties.field_208190_q));
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());

        hold("screwdriver", 1);
        // Sneaking stays on for the rest of this test, so the lamp click below is also a sneaking
        // screwdriver click.
        player.func_226284_e_(true);
        BlockState out = use(light);
        assertFalse(out.func_177229_b(ModBlockStateProperties.BATTERY));
        assertFalse(out.func_177229_b(ModBlockStateProperties.field_208190_q));
        // Taking the battery out of the lamp turns it back into the vanilla block, so its block is
        // read from the world again after the returned state is checked.
        assertFalse(use(lamp).func_177229_b(ModBlockStateProperties.field_208190_q));
        assertSame(Blocks.field_150379_bu, world.func_180495_p(lamp).func_177230_c());
        // Both removed batteries must merge into one stack of 2 in slot 1, not replace the
        // screwdriver that is still held.
        ItemStack back = player.field_71071_by.func_70301_a(1);
        assertSame(KeysAndLedsCore.ITEMS.get("single_cell_battery"), back.func_77973_b());
        assertEquals(2, back.func_190916_E());
    }

    @Test
    void batteryIsKeptWhereNothingTakesIt() {
        // The lamp position gets a plain block and the light already holds a battery, so neither
        // click may take the held battery.
        world.func_175656_a(lamp, Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(light, LIGHT.func_176223_P().func_206870_a(ModBlockStateProperties.BATTERY, true));
        hold("single_cell_battery", 1);
        use(lamp);
        use(light);
        // One battery held and two clicks, yet the count is still 1: a refused use leaves the
        // stack untouched.
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
        hold("screwdriver", 1);
        // This test's player is new and not sneaking, so the screwdriver does not remove the
        // battery and BATTERY stays true.
        assertTrue(use(light).func_177229_b(ModBlockStateProperties.BATTERY));
    }
}
