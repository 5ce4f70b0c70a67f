/*
 * Runs a wrench through its two actions on a stairs block: a right-click changes the currently
 * selected block-state property, and a left-click changes which property is selected. The
 * selection is kept in the wrench stack's tag under "property", so it carries over from one click
 * to the next, and sneaking reverses the direction of either action. Each step reads the state the
 * step before it left, so the order of the calls matters. A nether portal then checks that a
 * blacklisted block stays as it was and that the selection does not move.
 */
package dev.sam.keys_and_leds_core.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class WrenchItemTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    @Test
    void cyclesSelectedPropertyAndSkipsBlacklistedBlocks() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        ItemStack wrench = new ItemStack(KeysAndLedsCore.ITEMS.get("wrench"));
        player.func_184611_a(Hand.MAIN_HAND, wrench);
        // The portal is two blocks along x, so its hit point below is shifted to x 2.5.
        BlockPos stairs = new BlockPos(0, 64, 0), portal = new BlockPos(2, 64, 0);
        world.func_175656_a(stairs, KeysAndLedsCore.BLOCKS.get("rubber_stairs").func_176223_P());
        // This one hit on the top face is reused for every stairs click.
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(0.5, 65, 0.5), Direction.UP, stairs, false);

        // Nothing selected yet: the first property (facing) is picked and turned clockwise; sneaking turns it back.
        world.useItemOn(player, Hand.MAIN_HAND, hit);
        assertEquals(Direction.EAST, world.func_180495_p(stairs).func_177229_b(BlockStateProperties.field_208157_J));
        // The "property" tag is first written by this click, so it is read only after it.
        assertEquals("facing", wrench.func_77978_p().func_74779_i("property"));
        player.func_226284_e_(true);
        world.useItemOn(player, Hand.MAIN_HAND, hit);
        assertEquals(Direction.NORTH, world.func_180495_p(stairs).func_177229_b(BlockStateProperties.field_208157_J));

        // Left-click selects the next property (sneaking: the previous one), leaving the block as it is.
        player.func_226284_e_(false);
        // A left-click without sneaking moves the selection from facing to half and leaves the
        // stairs as they are.
        world.clickBlock(player, stairs, Direction.UP);
        assertEquals("half", wrench.func_77978_p().func_74779_i("property"));
        world.useItemOn(player, Hand.MAIN_HAND, hit);
        // Right-clicking now steps half to TOP, and facing stays at the NORTH the reversed turn
        // left.
        assertEquals(Half.TOP, world.func_180495_p(stairs).func_177229_b(BlockStateProperties.field_208164_Q));
        assertEquals(Direction.NORTH, world.func_180495_p(stairs).func_177229_b(BlockStateProperties.field_208157_J));
        player.func_226284_e_(true);
        world.clickBlock(player, stairs, Direction.UP);
        // A sneaking left-click steps back from half to facing.
        assertEquals("facing", wrench.func_77978_p().func_74779_i("property"));

        // The nether portal is blacklisted for its axis, its only wrenchable property.
        BlockState portalState = Blocks.field_150427_aO.func_176223_P();
        world.func_175656_a(portal, portalState);
        player.func_226284_e_(false);
        // Neither the right-click nor the left-click on the portal may act: assertSame needs the
        // identical state object, and the selection must still be facing.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(2.5, 65, 0.5), Direction.UP, portal, false));
        world.clickBlock(player, portal, Direction.UP);
        assertSame(portalState, world.func_180495_p(portal));
        assertEquals("facing", wrench.func_77978_p().func_74779_i("property"));
    }
}
