/*
 * Places each redstone light through its item, then checks its placed state and how it follows
 * power beside it. Power lights it at once and it goes off exactly four ticks after the power
 * goes, unless a battery holds it on. The power source is an anonymous block giving weak power 15
 * toward every direction. The use helper returns the state it placed, so placement and redstone
 * behaviour are checked on the same blocks.
 */
package dev.sam.home_makers_essentials.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;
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

/** The redstone lights, each placed by its item on a stone of its own. */
class LightBlocksTest {
    /**
     * Weak power is 15 toward every direction, whatever the state or position. Setting this block
     * next to a light powers it, and replacing it with air removes the power.
     */
    static final Block POWER = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)) {
        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction dir) { return 15; }
    };
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));

    @BeforeAll
    static void start() { Launcher.start(); }

    /** The player clicks the face of the stone at pos (laid first) holding the item, at height dy within the face; answers the state placed. */
    BlockState use(Item item, BlockPos pos, Direction face, double dy) {
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        // The stone's centre is moved half a block along the face's normal, giving the face
        // centre, and then dy vertically. dy of 0.25 or -0.25 selects the upper or lower half of a
        // side face.
        Vector3d hit = Vector3d.func_237492_c_(pos).func_72441_c(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5 + dy, face.func_82599_e() * 0.5);
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(hit, face, pos, false));
        return world.func_180495_p(pos.func_177972_a(face));
    }

    /**
     * Clicks the exact face centre, dy 0.
     */
    BlockState place(String light, BlockPos pos, Direction face) { return use(HomeMakersEssentials.ITEMS.get(light), pos, face, 0); }

    boolean lit(BlockPos pos) { return world.func_180495_p(pos).func_177229_b(BlockStateProperties.field_208190_q); }

    /** Power beside the light lights it at once; 4 ticks after it goes the light is off. */
    void followsPower(BlockPos light, boolean keptOn) {
        // The power source goes in the cell west of the light, at x - 1.
        BlockPos beside = light.func_177976_e();
        world.func_175656_a(beside, POWER.func_176223_P());
        assertTrue(lit(light), light.toString());
        world.func_175656_a(beside, Blocks.field_150350_a.func_176223_P());
        // The light must still be lit after three ticks and follow keptOn after the fourth. So
        // without a battery the delay is exactly four ticks, and with one the light stays on.
        for (int i = 0; i < 3; i++) world.tick();
        assertTrue(lit(light));
        world.tick();
        assertEquals(keptOn, lit(light));
    }

    @Test
    void lightsFollowRedstoneWithFourTicksDelay() {
        // There are six lights 4 apart on x. Those on floor, ceiling or top faces sit on z 0, and
        // those hung on a wall to their north sit on z 1. The heights 63 to 65 put every
        // supporting stone at y 64.
        BlockPos[] lights = {new BlockPos(0, 65, 0), new BlockPos(4, 64, 1), new BlockPos(8, 63, 0), new BlockPos(12, 64, 1), new BlockPos(16, 65, 0), new BlockPos(20, 64, 1)};
        // A recessed light on a stone's top face faces UP. The small one on a south face faces
        // SOUTH.
        assertEquals(Direction.UP, place("recessed_light", lights[0].func_177977_b(), Direction.UP).func_177229_b(BlockStateProperties.field_208155_H));
        assertEquals(Direction.SOUTH, place("small_recessed_light", lights[1].func_177978_c(), Direction.SOUTH).func_177229_b(BlockStateProperties.field_208155_H));
        // The cube light is placed on the underside of the stone above it and hangs from it.
        assertSame(HomeMakersEssentials.BLOCKS.get("cube_light"), place("cube_light", lights[2].func_177984_a(), Direction.DOWN).func_177230_c());
        // Clicking 0.25 above the centre of the south face puts the rectangle light in the top
        // half, facing SOUTH.
        BlockState rectangle = use(HomeMakersEssentials.ITEMS.get("rectangle_wall_light"), lights[3].func_177978_c(), Direction.SOUTH, 0.25);
        assertEquals(Half.TOP, rectangle.func_177229_b(BlockStateProperties.field_208164_Q));
        assertEquals(Direction.SOUTH, rectangle.func_177229_b(BlockStateProperties.field_208157_J));
        // The same lantern item gives a non-hanging lantern on a floor and the wall-mount block on
        // a wall, matching ElectricLanternItemTest.
        assertFalse(place("electric_lantern", lights[4].func_177977_b(), Direction.UP).func_177229_b(BlockStateProperties.field_222514_j));
        assertSame(HomeMakersEssentials.BLOCKS.get("electric_lantern_wall_mount"), place("electric_lantern", lights[5].func_177978_c(), Direction.SOUTH).func_177230_c());
        for (BlockPos light : lights) followsPower(light, false);

        // A cube light needs a ceiling; a rectangle light clicked low sits in the bottom half.
        assertTrue(place("cube_light", new BlockPos(0, 64, 8), Direction.UP).func_196958_f());
        // At -0.25, below the face centre, the rectangle light takes the bottom half instead.
        assertEquals(Half.BOTTOM, use(HomeMakersEssentials.ITEMS.get("rectangle_wall_light"), new BlockPos(4, 64, 8), Direction.SOUTH, -0.25).func_177229_b(BlockStateProperties.field_208164_Q));
    }

    @Test
    void batteryKeepsALightOn() {
        // This is the same position and placement as the first light in the other test. Each test
        // gets its own world, so they do not collide.
        BlockPos light = new BlockPos(0, 65, 0);
        place("recessed_light", light.func_177977_b(), Direction.UP);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get("single_cell_battery")));
        // Using the battery on the light's own cell sets its BATTERY flag and lights it with no
        // redstone present.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(light), Direction.UP, light, false));
        assertTrue(world.func_180495_p(light).func_177229_b(ModBlockStateProperties.BATTERY));
        assertTrue(lit(light));
        // With keptOn true, the light is still on four ticks after the power source is removed.
        followsPower(light, true);
    }
}
