/*
 * Checks that the rubber boat item puts a rubber boat entity on water when used looking down, and
 * does nothing when used looking up. The single test lays a 3 by 3 patch of water at y 63 and
 * stands a player above its centre. It uses the item at both pitches, then inspects the boats
 * found in a box around the spot.
 */
package dev.garvafen.ihatecores.registration.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.garvafen.ihatecores.registration.entities.ModBoatEntity;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ModBoatItemTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** The rubber boat item used looking down at water puts a rubber boat on it; looking at the sky, nothing. */
    @Test
    void rubberBoatPlacedOnWater() {
        ServerWorld world = new ServerWorld();
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150355_j.func_176223_P(), 3);
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        player.func_70107_b(0.5, 64, 0.5);
        Item boatItem = KeysAndLedsCore.ITEMS.get("rubber_boat");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(boatItem));

        // A pitch of -90 is the looking-at-the-sky case, which must return PASS and leave the
        // stack in hand for the second use.
        player.field_70125_A = -90;
        assertEquals(ActionResultType.PASS, boatItem.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
        // A pitch of 90 looks straight down at the water under the player.
        player.field_70125_A = 90;
        boatItem.func_77659_a(world, player, Hand.MAIN_HAND);
        List<ModBoatEntity> boats = world.func_217357_a(ModBoatEntity.class, new AxisAlignedBB(-2, 60, -2, 2, 70, 2));
        assertEquals(1, boats.size());
        assertSame(KeysAndLedsCore.ENTITIES.get("rubber_boat"), boats.get(0).func_200600_R());
        // The boat must sit at y 64, on top of the water at y 63.
        assertEquals(64, boats.get(0).func_226278_cu_(), 0.01);
        assertSame(boatItem, boats.get(0).getPickedResult(null).func_77973_b());
        // The one boat item is used up, so the hand ends empty.
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());
    }
}
