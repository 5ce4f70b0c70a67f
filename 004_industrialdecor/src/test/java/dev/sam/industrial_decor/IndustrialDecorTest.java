/*
 * Drives the industrial decor lights in a server world with one player. Small helpers put an item
 * in the main hand and right-click a block face, set or clear a redstone source beside a light,
 * and advance the world by ticks; each returns the block state the test checks next. The
 * constructor adds the player and sets a stone block at (0, 64, 0), and every test builds against
 * that block or its neighbours. The launcher is started once, before any test. The tests cover
 * registration counts, lights that follow redstone with a delay before going dark, batteries that
 * keep a light lit, attachment faces, and drops when support goes.
 */
package dev.sam.industrial_decor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The player places the mod's lights, powers them, puts batteries in and takes them out, and the world ticks. */
class IndustrialDecorTest {
    /**
     * The state properties the tests read: LIT and BATTERY are booleans, POWER is a signal level,
     * and FACING is the side a light is attached to, which equals the clicked face.
     */
    static final Property<Boolean> LIT = ModBlockStateProperties.field_208190_q, BATTERY = ModBlockStateProperties.BATTERY;
    static final Property<Integer> POWER = ModBlockStateProperties.field_208136_ak;
    static final Property<Direction> FACING = ModBlockStateProperties.field_208155_H;
    /** A redstone source giving its POWER toward every side. */
    static final Block SOURCE = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)) {
        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(POWER); }

        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction dir) { return state.func_177229_b(POWER); }
    };
    /**
     * JUnit builds a new instance for each test by default, so each test gets its own world,
     * player and stone, and tests never see each other's blocks.
     */
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    final BlockPos stone = new BlockPos(0, 64, 0);

    /**
     * Runs once for the class, before any instance is built, so the launcher is started before the
     * world field is created.
     */
    @BeforeAll
    static void start() { Launcher.start(); }

    /**
     * Adds the player and sets the stone block; every placement in the tests clicks this block or
     * one of its neighbours.
     */
    IndustrialDecorTest() {
        world.func_217376_c(player);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
    }

    /** The player right-clicks the face of the block at pos with what the main hand holds; returns the state beside that face. */
    BlockState use(BlockPos pos, Direction face) {
        // The hit vector comes from pos alone and is not moved toward the face; only face tells
        // which side was clicked.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos), face, pos, false));
        return world.func_180495_p(pos.func_177972_a(face));
    }

    BlockState place(String block, BlockPos against, Direction face) {
        // Each call gives the player a fresh one-item stack, so a test can place repeatedly and an
        // earlier use can't have emptied the hand.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(IndustrialDecor.ITEMS.get(block)));
        return use(against, face);
    }

    /** Right-clicks the block at pos itself with a KLC item, sneaking or not. */
    BlockState useKlc(String item, BlockPos pos, boolean sneak) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get(item)));
        player.func_226284_e_(sneak);
        // Unlike use, the ray aims at pos itself on its UP face, and the state returned is the one
        // at pos, the block being worked on. Sneaking is reset afterwards so later uses in the
        // test aren't sneaking.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos), Direction.UP, pos, false));
        player.func_226284_e_(false);
        return world.func_180495_p(pos);
    }

    void power(BlockPos pos, int power) {
        // A level of 0 writes Blocks.field_150350_a's default state instead of a SOURCE at level
        // 0. Calling this again at the same pos replaces the earlier source, which is how the
        // tests change or remove a signal.
        world.func_175656_a(pos, power == 0 ? Blocks.field_150350_a.func_176223_P() : SOURCE.func_176223_P().func_206870_a(POWER, power));
    }

    BlockState tick(int ticks, BlockPos pos) {
        // The state is read only after all the ticks, so tick(3, p) followed by tick(1, p) checks
        // the same block after 3 and then after 4 ticks in total.
        for (int i = 0; i < ticks; i++) world.tick();
        return world.func_180495_p(pos);
    }

    @Test
    void startRegistersBlocksWithItemsAndTheBulb() {
        // Counts the registered blocks by class name. The six expected counts sum to 45 + 3 + 15 +
        // 1 + 3 + 3 = 70, which must also be the number of block ids in the mod's namespace. There
        // are 71 item ids, one more than the block items, and the fluorescent_bulb item is checked
        // separately.
        Map<String, Integer> kinds = new TreeMap<>();
        IndustrialDecor.BLOCKS.forEach((name, block) -> {
            ResourceLocation id = new ResourceLocation(IndustrialDecor.MOD_ID, name);
            assertSame(block, Registry.field_212618_g.func_82594_a(id), name);
            // The cast throws if the item under a block's id is not a BlockItem, and the BlockItem
            // must wrap that very block.
            assertSame(block, ((BlockItem) Registry.field_212630_s.func_82594_a(id)).func_179223_d(), name);
            kinds.merge(block.getClass().getSimpleName(), 1, Integer::sum);
        });
        assertEquals(Map.of("BatteryRedstoneLampBlock", 45, "PowerLampBlock", 3, "IndustrialCageLightBlock", 15, "PowerIndustrialCageLightBlock", 1,
                "FluorescentBlock", 3, "FluorescentShadesBlock", 3), kinds);
        assertEquals(70, Registry.field_212618_g.keySet().stream().filter(k -> k.func_110624_b().equals(IndustrialDecor.MOD_ID)).count());
        assertEquals(71, Registry.field_212630_s.keySet().stream().filter(k -> k.func_110624_b().equals(IndustrialDecor.MOD_ID)).count());
        assertSame(IndustrialDecor.ITEMS.get("fluorescent_bulb"), Registry.field_212630_s.func_82594_a(new ResourceLocation(IndustrialDecor.MOD_ID, "fluorescent_bulb")));
    }

    @Test
    void ledBlockFollowsRedstoneAndIsKeptLitByABattery() {
        BlockPos lamp = stone.func_177984_a(), side = lamp.func_177974_f();
        // The source is set before placing, so the lamp is lit and reads 15 from func_185906_d the
        // moment it is placed.
        power(side, 15);
        BlockState placed = place("white_led_block", stone, Direction.UP);
        assertTrue(placed.func_177229_b(LIT));
        assertEquals(15, placed.func_185906_d());
        // Going dark is delayed: with the source gone the lamp is still lit after 3 ticks and dark
        // after the 4th.
        power(side, 0);
        assertTrue(tick(3, lamp).func_177229_b(LIT));
        assertFalse(tick(1, lamp).func_177229_b(LIT));
        assertEquals(0, world.func_180495_p(lamp).func_185906_d());
        // A weak level of 3 relights it without any tick, so turning on is immediate while turning
        // off waits.
        power(side, 3);
        assertTrue(world.func_180495_p(lamp).func_177229_b(LIT));
        power(side, 0);
        // Four ticks let the off delay run out, so the battery is tried on a dark lamp.
        tick(4, lamp);

        assertTrue(useKlc("single_cell_battery", lamp, false).func_177229_b(LIT));
        // A short pulse followed by no signal would end in darkness after 4 ticks; the battery
        // keeps the lamp lit 5 ticks later.
        power(side, 15);
        power(side, 0);
        assertTrue(tick(5, lamp).func_177229_b(LIT));
        // A sneaking screwdriver takes the battery out, clears BATTERY and LIT, and the battery is
        // expected at the player's inventory index 1.
        BlockState out = useKlc("screwdriver", lamp, true);
        assertFalse(out.func_177229_b(BATTERY));
        assertFalse(out.func_177229_b(LIT));
        assertSame(KeysAndLedsCore.ITEMS.get("single_cell_battery"), player.field_71071_by.func_70301_a(1).func_77973_b());
    }

    @Test
    void rgbLedBlockStoresTheStrongestSignal() {
        BlockPos lamp = stone.func_177984_a();
        BlockState placed = place("rgb_led_block", stone, Direction.UP);
        assertEquals(0, placed.func_177229_b(POWER));
        assertFalse(placed.func_177229_b(LIT));
        // The first change from 0 to 5 shows at once, with no tick.
        power(lamp.func_177978_c(), 5);
        assertEquals(5, world.func_180495_p(lamp).func_177229_b(POWER));
        assertTrue(world.func_180495_p(lamp).func_177229_b(LIT));
        // A stronger signal on another side is taken only after 4 ticks, so a change in the stored
        // level waits out the same delay as going dark.
        power(lamp.func_177976_e(), 9);
        assertEquals(5, tick(3, lamp).func_177229_b(POWER));
        assertEquals(9, tick(1, lamp).func_177229_b(POWER));
        // With both sources gone the light is still lit after 3 ticks, and after the 4th it reads
        // POWER 0 and is dark.
        power(lamp.func_177978_c(), 0);
        power(lamp.func_177976_e(), 0);
        assertTrue(tick(3, lamp).func_177229_b(LIT));
        assertEquals(0, tick(1, lamp).func_177229_b(POWER));
        assertFalse(world.func_180495_p(lamp).func_177229_b(LIT));
        // Placed beside a source: lit at that level at once.
        power(stone.func_177968_d().func_177968_d(), 12);
        // The light takes the neighbour's level into POWER when it is placed, with no ticks.
        assertEquals(12, place("rgb_led_block", stone, Direction.SOUTH).func_177229_b(POWER));
    }

    @Test
    void cageLightAttachesToTheClickedFaceAndDropsWithoutSupport() {
        BlockPos top = stone.func_177984_a(), below = stone.func_177977_b(), west = stone.func_177976_e();
        power(below.func_177977_b(), 8);
        // One light is placed on each of the six faces of stone, filling all its neighbours. The
        // level 8 source set beforehand lights the one below stone, while the top one has no
        // signal.
        for (Direction face : Direction.values()) assertEquals(face, place("white_industrial_cage_light", stone, face).func_177229_b(FACING));
        assertTrue(world.func_180495_p(below).func_177229_b(LIT));
        assertFalse(world.func_180495_p(top).func_177229_b(LIT));
        // The battery keeps the top light lit 5 ticks after a short level 4 pulse, and the
        // sneaking screwdriver darkens it again.
        assertTrue(useKlc("single_cell_battery", top, false).func_177229_b(LIT));
        power(top.func_177984_a(), 4);
        power(top.func_177984_a(), 0);
        assertTrue(tick(5, top).func_177229_b(LIT));
        assertFalse(useKlc("screwdriver", top, true).func_177229_b(LIT));
        // The shape of the light at west is checked through one number: field_72340_a of its first
        // box is 0.375, that is 6/16 of a block.
        assertEquals(0.375, world.func_180495_p(west).func_196954_c(world, west).func_197756_d().get(0).field_72340_a, 1e-9);

        // Replacing stone takes away the support of all six lights, and each position must then
        // read func_196958_f. A later placement clicked against top's DOWN face would sit at
        // stone, where nothing holds it, so it is not kept.
        world.func_175656_a(stone, Blocks.field_150350_a.func_176223_P());
        for (Direction face : Direction.values()) assertTrue(world.func_180495_p(stone.func_177972_a(face)).func_196958_f(), face.toString());
        assertTrue(place("white_industrial_cage_light", top, Direction.DOWN).func_196958_f());
    }

    @Test
    void rgbCageLightAttachesAndStoresTheSignal() {
        BlockPos north = stone.func_177978_c(), top = stone.func_177984_a();
        power(north.func_177976_e(), 6);
        // The level 6 source is set before placing, so the light comes out lit and already reads
        // 6.
        BlockState placed = place("rgb_industrial_cage_light", stone, Direction.NORTH);
        assertEquals(Direction.NORTH, placed.func_177229_b(FACING));
        assertEquals(6, placed.func_177229_b(POWER));
        assertTrue(placed.func_177229_b(LIT));
        assertEquals(Direction.UP, place("rgb_industrial_cage_light", stone, Direction.UP).func_177229_b(FACING));
        // The UP light goes from 0 to 11 at once. Lowering the source to 2 shows only after 4
        // ticks.
        power(top.func_177984_a(), 11);
        assertEquals(11, world.func_180495_p(top).func_177229_b(POWER));
        power(top.func_177984_a(), 2);
        assertEquals(2, tick(4, top).func_177229_b(POWER));
        // The stone becomes a floor cage light (held up from below): its top and sides hold up neither light.
        world.func_175656_a(stone.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        // The state is set directly rather than placed. The stone put beneath it first is what
        // holds this floor light up.
        world.func_175656_a(stone, IndustrialDecor.BLOCKS.get("white_industrial_cage_light").func_176223_P().func_206870_a(FACING, Direction.UP));
        assertTrue(world.func_180495_p(north).func_196958_f());
        assertTrue(world.func_180495_p(top).func_196958_f());
    }

    @Test
    void fluorescentLightHangsAlongTheClickedOrFacingAxis() {
        BlockPos under = stone.func_177977_b(), beside = under.func_177978_c();
        // The block above beside is what the second light, which lands at beside, hangs from.
        world.func_175656_a(beside.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        player.field_70177_z = 90; // facing west
        // Clicking stone's DOWN face gives no axis from the face, so the X axis comes from the
        // player's yaw of 90.
        BlockState placed = place("fluorescent_light", stone, Direction.DOWN);
        assertEquals(Direction.Axis.X, placed.func_177229_b(ModBlockStateProperties.field_208199_z));
        assertFalse(placed.func_177229_b(LIT));
        // Clicked on the north face of the light: along Z, lit by the source beside it.
        power(beside.func_177978_c(), 1);
        placed = place("fluorescent_light_shades", under, Direction.NORTH);
        assertEquals(Direction.Axis.Z, placed.func_177229_b(ModBlockStateProperties.field_208199_z));
        assertTrue(placed.func_177229_b(LIT));
        // Nothing above: not placed.
        assertTrue(place("fluorescent_light", under, Direction.DOWN).func_196958_f());

        // A level 7 source lights the first light at once. A battery then sets BATTERY and keeps
        // it lit 5 ticks after the source goes, but removing the stone it hangs from still removes
        // it.
        power(under.func_177976_e(), 7);
        assertTrue(world.func_180495_p(under).func_177229_b(LIT));
        assertTrue(useKlc("single_cell_battery", under, false).func_177229_b(BATTERY));
        power(under.func_177976_e(), 0);
        assertTrue(tick(5, under).func_177229_b(LIT));
        world.func_175656_a(stone, Blocks.field_150350_a.func_176223_P());
        assertTrue(world.func_180495_p(under).func_196958_f());
    }

    /** A cage light whose support is removed leaves its item. */
    @Test
    void cageLightWithoutSupportDropsItsItem() {
        place("red_industrial_cage_light", stone, Direction.UP);
        world.func_175656_a(stone, Blocks.field_150350_a.func_176223_P());
        // The box is stone's block widened by func_186662_g(1), which takes in the light's spot
        // above stone. It must hold exactly one item entity: a one-item stack of the red cage
        // light.
        List<ItemEntity> drops = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(stone).func_186662_g(1));
        assertEquals(1, drops.size());
        assertEquals(1, drops.get(0).func_92059_d().func_190916_E());
        assertSame(IndustrialDecor.ITEMS.get("red_industrial_cage_light"), drops.get(0).func_92059_d().func_77973_b());
    }
}
