/*
 * Checks that keys set and clear the LOCK_TYPES property of a block by right-clicking it in a
 * static world shared across the class. useKey puts a fresh key in the main hand, clicks the top
 * face of the one fixed position and reads LOCK_TYPES back, so each call returns the state after
 * that click. The assertions depend on each other: each one starts from the lock that the previous
 * click left.
 */
package dev.sam.keys_and_leds_core.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.ILockable;
import dev.sam.keys_and_leds_core.state.properties.LockTypes;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class KeyItemTest {
    /** A lockable block as 005's switch stands are: its lock is the LOCK_TYPES property. */
    static class Lockable extends Block implements ILockable {
        /**
         * Lockable only declares LOCK_TYPES, and its lock method is empty, so every change the
         * test sees comes from the key items and not from this block.
         */
        Lockable() { super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)); }

        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(ModBlockStateProperties.LOCK_TYPES); }

        @Override
        public void lock(ItemUseContext context) {}
    }

    static final BlockPos pos = new BlockPos(0, 64, 0);
    static ServerWorld world;
    static ServerPlayerEntity player;

    @BeforeAll
    static void start() {
        Launcher.start();
        world = new ServerWorld();
        player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
    }

    static LockTypes useKey(String key) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get(key)));
        // The hit point (0.5, 65, 0.5) lies on the top face of the block at pos (0, 64, 0).
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 65, 0.5), Direction.UP, pos, false));
        return world.func_180495_p(pos).func_177229_b(ModBlockStateProperties.LOCK_TYPES);
    }

    @Test
    void keyLocksAndMatchingOrDebugKeyUnlocks() {
        world.func_175656_a(pos, new Lockable().func_176223_P());
        // An iron red key locks the unlocked block to IRON_RED.
        assertEquals(LockTypes.IRON_RED, useKey("iron_red_key"));
        // A golden red key does not match IRON_RED, so the lock stays: both the metal and the
        // colour must match.
        assertEquals(LockTypes.IRON_RED, useKey("golden_red_key"));
        // The matching iron red key opens the lock again, back to NONE.
        assertEquals(LockTypes.NONE, useKey("iron_red_key"));
        // A golden blue key locks the now-open block with its own type.
        assertEquals(LockTypes.GOLDEN_BLUE, useKey("golden_blue_key"));
        // The debug key opens a lock it does not match.
        assertEquals(LockTypes.NONE, useKey("debug_key"));
        // The lock and unlock sounds played are registered ones.
        assertNotNull(KeysAndLedsCore.SOUNDS.get("item.lock_util.lock"));
        assertNotNull(KeysAndLedsCore.SOUNDS.get("item.lock_util.unlock"));
    }
}
