/*
 * Checks that placing a block from an item stack applies the stack's BlockStateTag to the placed
 * state, keeping entries the block can take and skipping the rest. The shared place helper builds
 * a world with stone. It gives a player two rubber wood items carrying the tag, uses one on the
 * stone's top face and returns the axis of the placed block. Each test compares that axis with the
 * one expected.
 */
package dev.garvafen.ihatecores.registration.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.block.Blocks;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class JankBlockItemTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** Places a rubber wood block (axis from the clicked face: y) from a stack with the given BlockStateTag on top of stone. */
    static Direction.Axis place(String blockStateTag) throws Exception {
        ServerWorld world = new ServerWorld();
        // The stone sits at y 63, so the new block lands at y 64, the position read back at the
        // end.
        BlockPos ground = new BlockPos(0, 63, 0);
        world.func_180501_a(ground, Blocks.field_150348_b.func_176223_P(), 3);
        PlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        ItemStack stack = new ItemStack(new JankBlockItem(KeysAndLedsCore.BLOCKS.get("rubber_wood"), new Item.Properties()), 2);
        stack.func_196082_o().func_218657_a("BlockStateTag", JsonToNBT.func_180713_a(blockStateTag));
        player.func_184611_a(Hand.MAIN_HAND, stack);
        // Clicking the UP face gives the default axis y, so any other axis in the result must come
        // from the tag.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64, 0.5), Direction.UP, ground, false));
        // Two items go in and one must remain, which shows the placement really took place.
        assertEquals(1, stack.func_190916_E());
        return world.func_180495_p(ground.func_177984_a()).func_177229_b(RotatedPillarBlock.field_176298_M);
    }

    @Test
    void placingAppliesTheBlockStateTag() throws Exception {
        assertEquals(Direction.Axis.X, place("{axis:\"x\"}"));
    }

    /** Names the block lacks and values its property cannot take are skipped. */
    @Test
    void unfitTagsAreSkipped() throws Exception {
        // colour is no property of this block, so it is dropped while axis z still applies.
        assertEquals(Direction.Axis.Z, place("{colour:\"red\",axis:\"z\"}"));
        // sideways is no axis value, so the axis from the clicked face, y, stays.
        assertEquals(Direction.Axis.Y, place("{axis:\"sideways\"}"));
    }
}
