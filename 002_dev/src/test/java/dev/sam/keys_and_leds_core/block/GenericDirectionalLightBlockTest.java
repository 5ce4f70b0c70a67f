/*
 * Checks a directional light block by use in a world. Placing it from its item sets its facing
 * from the clicked face, and redstone power turns it on at once and off four ticks after the power
 * goes. It is removed when the block holding it goes. An anonymous light subclass and a block
 * giving full power are built. The steps run in order on one world, so later checks rely on
 * earlier placements.
 */
package dev.sam.keys_and_leds_core.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A light built as 003/004 build theirs: placed by its item, driven by redstone, held by its support. */
class GenericDirectionalLightBlockTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    @Test
    void followsRedstoneFacesClickedFaceAndDropsWithoutSupport() {
        // The empty anonymous body lets the light be built here directly.
        Block light = new GenericDirectionalLightBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)) {};
        // This block reports power 15 toward every side and is placed next to a light to power it.
        Block power = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)) {
            @Override
            public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction dir) { return 15; }
        };
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        // Three items, one for each light placed below.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new BlockItem(light, new Item.Properties()), 3));
        BlockPos stone = new BlockPos(0, 64, 0), top = stone.func_177984_a(), side = stone.func_177972_a(Direction.NORTH);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());

        // Clicked on the stone's top face, the light goes above it facing UP; nothing powers it
        // yet, so it starts off.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 65, 0.5), Direction.UP, stone, false));
        assertEquals(Direction.UP, world.func_180495_p(top).func_177229_b(ModBlockStateProperties.field_208155_H));
        assertFalse(world.func_180495_p(top).func_177229_b(ModBlockStateProperties.field_208190_q));

        // On at once, off 4 ticks after the power goes.
        world.func_175656_a(top.func_177972_a(Direction.EAST), power.func_176223_P());
        // The light came on as soon as the power block was placed, without a tick.
        assertTrue(world.func_180495_p(top).func_177229_b(ModBlockStateProperties.field_208190_q));
        world.func_175656_a(top.func_177972_a(Direction.EAST), Blocks.field_150350_a.func_176223_P());
        // After three ticks the light is still on; the fourth turns it off, which is the delay of
        // four ticks.
        for (int i = 0; i < 3; i++) world.tick();
        assertTrue(world.func_180495_p(top).func_177229_b(ModBlockStateProperties.field_208190_q));
        world.tick();
        assertFalse(world.func_180495_p(top).func_177229_b(ModBlockStateProperties.field_208190_q));

        // Placed on a side next to power: faces that side and starts lit.
        world.func_175656_a(side.func_177972_a(Direction.WEST), power.func_176223_P());
        // The hit is on the stone's north face, so the light goes to side, which already has power
        // from its west neighbour.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64.5, 0), Direction.NORTH, stone, false));
        assertEquals(Direction.NORTH, world.func_180495_p(side).func_177229_b(ModBlockStateProperties.field_208155_H));
        assertTrue(world.func_180495_p(side).func_177229_b(ModBlockStateProperties.field_208190_q));

        // Placed on a side of the first light: faces that side, held by that light.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(1, 65.5, 0.5), Direction.EAST, top, false));
        // The third light hangs on the east face of the first light, so it rests on that light
        // rather than on the stone.
        assertEquals(Direction.EAST, world.func_180495_p(top.func_177974_f()).func_177229_b(ModBlockStateProperties.field_208155_H));

        // Both lights go when the stone holding them goes.
        world.func_175656_a(stone, Blocks.field_150350_a.func_176223_P());
        // Removing the stone takes away the light on top of it and the one on its north face.
        assertTrue(world.func_180495_p(top).func_196958_f());
        assertTrue(world.func_180495_p(side).func_196958_f());
    }
}
