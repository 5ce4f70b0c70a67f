/*
 * Exercises the rubber tree in a ServerWorld: each test places blocks, drives them through the use
 * and strip helpers, ticks the world and then asserts block states, drops, composter chances or
 * trades. The helpers share the world and player fields, and JUnit's default per-method lifecycle
 * gives every test a fresh instance, so no test sees another's blocks. Launcher.start must run
 * once before any test, because every block and item is looked up by name in the KeysAndLedsCore
 * registries.
 */
package dev.sam.keys_and_leds_core.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import dev.garvafen.ihatecores.registration.blocks.ModSaplingBlock;
import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfig;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ComposterBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.BasicTrade;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.village.WandererTradesEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The rubber tree: sapling, wood that burns and strips, logs that grow sap for the sap pan. */
class RubberTest {
    /**
     * Instance fields, so each test method gets its own world and player rather than one shared
     * across the class.
     */
    ServerWorld world = new ServerWorld();
    ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));

    /**
     * Static, so it runs once before any instance is built and before the first registry lookup by
     * name.
     */
    @BeforeAll
    static void start() { Launcher.start(); }

    /** The player right-clicks the top of the block at pos holding one of the item. */
    void use(String item, BlockPos pos) {
        // Each call gives the hand one fresh item, so whatever it held before, such as the filled
        // pan, does not carry over.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get(item)));
        // Aims at the UP face of pos, so an item placed this way lands in the cell the tests read
        // just above the target, which they call log, pos or door.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos.func_177984_a()), Direction.UP, pos, false));
    }

    /** What an axe used on the block at pos turns it into. */
    BlockState strip(BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        // Asks the block for its axe-modified state, using an empty stack, and writes that state
        // back; the state is then read again so the test checks what the world stored rather than
        // the returned value.
        world.func_175656_a(pos, state.func_177230_c().getToolModifiedState(state, world, pos, player, ItemStack.field_190927_a, ToolType.AXE));
        return world.func_180495_p(pos);
    }

    /**
     * Reads the property the sap assertions compare: 3 after stripping a natural log, 0 right
     * after the pan has taken the sap.
     */
    int age(BlockPos pos) { return world.func_180495_p(pos).func_177229_b(BlockStateProperties.field_208169_V); }

    @Test
    void strippedNaturalLogFillsSapPanAndGrowsSapAgain() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // Only this log is flagged NATURAL, as grown trunks are (see the sapling test); the placed
        // log in the next test stays at 0 after stripping.
        world.func_175656_a(pos, KeysAndLedsCore.BLOCKS.get("rubber_log").func_176223_P().func_206870_a(ModBlockStateProperties.NATURAL, true));
        assertSame(KeysAndLedsCore.BLOCKS.get("stripped_rubber_log"), strip(pos).func_177230_c());
        assertEquals(3, age(pos));

        // An empty pan used on the sapped log becomes a latex pan in the hand, and the sap drops
        // to 0.
        use("sap_pan", pos);
        assertSame(KeysAndLedsCore.ITEMS.get("latex_sap_pan"), player.func_184586_b(Hand.MAIN_HAND).func_77973_b());
        assertEquals(0, age(pos));
        // The high randomTickSpeed makes random ticks frequent, so regrowth fits in the loop; the
        // loop stops once age reaches 3, and the 2000-tick cap makes a failure end instead of
        // hanging.
        world.randomTickSpeed = 4096;
        for (int i = 0; i < 2000 && age(pos) < 3; i++) world.tick();
        assertEquals(3, age(pos));
    }

    @Test
    void placedWoodStripsKeepingAxisWithoutSapAndBurns() {
        // stone and wood are 4 apart on x, so the placed log above stone and the wood block are
        // handled independently.
        BlockPos stone = new BlockPos(0, 64, 0), log = stone.func_177984_a(), wood = new BlockPos(4, 64, 0);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        use("rubber_log", stone);
        strip(log);
        // The X axis is set on purpose, so the asserts below can show that stripping keeps the
        // axis.
        world.func_175656_a(wood, KeysAndLedsCore.BLOCKS.get("rubber_wood").func_176223_P().func_206870_a(BlockStateProperties.field_208148_A, Direction.Axis.X));
        assertSame(KeysAndLedsCore.BLOCKS.get("stripped_rubber_wood"), strip(wood).func_177230_c());
        assertEquals(Direction.Axis.X, world.func_180495_p(wood).func_177229_b(BlockStateProperties.field_208148_A));
        world.randomTickSpeed = 4096;
        // 200 fast ticks give the stripped, player-placed log plenty of random ticks; an age still
        // at 0 shows that sap does not regrow on it.
        for (int i = 0; i < 200; i++) world.tick();
        assertEquals(0, age(log));
        // Beside fire, each burns away.
        String[] names = {"rubber_leaves", "rubber_log", "rubber_wood", "stripped_rubber_log", "stripped_rubber_wood"};
        // Blocks sit 4 apart on z, each with its fire one step east, so each fire reaches only its
        // own block; the assert message names any block that survives.
        for (int i = 0; i < names.length; i++) {
            world.func_175656_a(new BlockPos(8, 64, 4 * i), KeysAndLedsCore.BLOCKS.get(names[i]).func_176223_P());
            world.func_175656_a(new BlockPos(9, 64, 4 * i), Blocks.field_150480_ab.func_176223_P());
        }
        // The assert only requires that the original block is gone after 6000 ticks, whatever
        // replaced it.
        for (int i = 0; i < 6000; i++) world.tick();
        for (int i = 0; i < names.length; i++) assertNotSame(KeysAndLedsCore.BLOCKS.get(names[i]), world.func_180495_p(new BlockPos(8, 64, 4 * i)).func_177230_c(), names[i]);
    }

    /**
     * Under a roof a planted sapling waits for light: by a lamp, random ticks advance it and grow the rubber tree.
     * Bone meal does the same, but a sapling with no room keeps its place; world generation stays out of sapling mode.
     */
    @Test
    void saplingGrowsTheRubberTreeInLightOrStaysWhenBlocked() {
        // ground is grass, and pos is the cell where the sapling lands; the stone set higher up is
        // the roof that keeps it dark.
        BlockPos ground = new BlockPos(0, 63, 0), pos = ground.func_177984_a();
        world.func_175656_a(ground, Blocks.field_196658_i.func_176223_P());
        world.func_175656_a(pos.func_177981_b(9), Blocks.field_150348_b.func_176223_P());
        use("rubber_sapling", ground);
        world.randomTickSpeed = 4096;
        for (int i = 0; i < 100; i++) world.tick();
        // Still at stage 0 after 100 fast ticks: without light, random ticks do not advance it.
        assertEquals(0, world.func_180495_p(pos).func_177229_b(BlockStateProperties.field_208137_al));
        // The lamp comes from the mod's own block registry and sits 3 blocks from the sapling.
        world.func_175656_a(pos.func_177965_g(3), KeysAndLedsCore.BLOCKS.get("redstone_lamp").func_176223_P());
        // Ticks until the block at pos is no longer a ModSaplingBlock, with 400 ticks as a cap.
        for (int i = 0; i < 400 && world.func_180495_p(pos).func_177230_c() instanceof ModSaplingBlock; i++) world.tick();
        BlockState trunk = world.func_180495_p(pos);
        assertSame(KeysAndLedsCore.BLOCKS.get("rubber_log"), trunk.func_177230_c());
        assertTrue(trunk.func_177229_b(ModBlockStateProperties.NATURAL));
        // Counts blocks of the trunk's type upward from pos; any height from 5 to 7 passes, and
        // the first different block above must be leaves.
        int height = 0;
        while (world.func_180495_p(pos.func_177981_b(height)).func_177230_c() == trunk.func_177230_c()) height++;
        assertTrue(5 <= height && height <= 7, "trunk " + height);
        assertSame(KeysAndLedsCore.BLOCKS.get("rubber_leaves"), world.func_180495_p(pos.func_177981_b(height)).func_177230_c());

        // This sapling has grass under it and stone placed above it, so growth finds no room.
        BlockPos blocked = new BlockPos(8, 64, 0);
        world.func_175656_a(blocked.func_177977_b(), Blocks.field_196658_i.func_176223_P());
        world.func_175656_a(blocked.func_177981_b(3), Blocks.field_150348_b.func_176223_P());
        use("rubber_sapling", blocked.func_177977_b());
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_196106_bC, 16));
        // Sixteen separate uses empty the 16-stack, yet the sapling only reaches stage 1 and stays
        // in place.
        for (int i = 0; i < 16; i++) world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(blocked), Direction.UP, blocked, false));
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());
        assertEquals(1, world.func_180495_p(blocked).func_177229_b(BlockStateProperties.field_208137_al));
        // The common rubber tree feature's config reports that it is not from a sapling, so world
        // generation runs outside sapling mode.
        assertFalse(((CustomTreeConfig) KeysAndLedsCore.FEATURES.get("rubber_tree_common").field_222738_b).isFromSapling());
    }

    @Test
    void saplingIsPottedCompostedAndSoldByTheWanderingTrader() {
        BlockPos pot = new BlockPos(0, 64, 0);
        world.func_175656_a(pot, Blocks.field_150457_bL.func_176223_P());
        // Using the sapling on the pot block turns it into the potted rubber sapling and uses up
        // the held sapling.
        use("rubber_sapling", pot);
        assertSame(KeysAndLedsCore.BLOCKS.get("potted_rubber_sapling"), world.func_180495_p(pot).func_177230_c());
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());

        Item sapling = KeysAndLedsCore.ITEMS.get("rubber_sapling");
        // Both the sapling and the leaves item have a composter chance of exactly 0.3.
        assertEquals(0.3F, ComposterBlock.field_220299_b.get(sapling));
        assertEquals(0.3F, ComposterBlock.field_220299_b.get(KeysAndLedsCore.ITEMS.get("rubber_leaves")));
        // A fresh event with empty lists holds only what the listeners add when it is posted on
        // the Forge bus; every generic trade is cast to BasicTrade, so a trade of any other type
        // would throw here.
        WandererTradesEvent event = new WandererTradesEvent(new ArrayList<>(), new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(event);
        // Passes when any trade sells the sapling for exactly 5 of the price item.
        assertTrue(event.getGenericTrades().stream().map(trade -> (BasicTrade) trade).anyMatch(trade ->
                trade.forSale.func_77973_b() == sapling && trade.price.func_77973_b() == Items.field_151166_bC && trade.price.func_190916_E() == 5));
    }

    /** A player breaking a lower door half gets one door, and breaking a double slab two slabs. */
    @Test
    void brokenDoorAndDoubleSlabGiveTheirItems() {
        // Stone at y 63 puts the door's lower half at y 64, the slab's layer, so the box from
        // (0,64,0) to (5,65,1) catches both drops.
        BlockPos stone = new BlockPos(0, 63, 0), door = stone.func_177984_a(), slab = new BlockPos(4, 64, 0);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        use("rubber_door", stone);
        world.func_175656_a(slab, KeysAndLedsCore.BLOCKS.get("rubber_slab").func_176223_P().func_206870_a(SlabBlock.field_196505_a, SlabType.DOUBLE));
        world.breakBlock(player, door);
        world.breakBlock(player, slab);
        // The list is compared in lookup order: one door for the two-block door, then two slabs
        // from the double slab.
        assertEquals(List.of("1 keys_and_leds_core:rubber_door", "2 keys_and_leds_core:rubber_slab"), world.func_217357_a(ItemEntity.class, new AxisAlignedBB(0, 64, 0, 5, 65, 1)).stream()
                .map(drop -> drop.func_92059_d().func_190916_E() + " " + drop.func_92059_d().func_77973_b().getRegistryName()).collect(Collectors.toList()));
    }
}
