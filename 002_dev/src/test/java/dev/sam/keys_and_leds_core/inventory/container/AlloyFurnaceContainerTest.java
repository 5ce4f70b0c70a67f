package dev.sam.keys_and_leds_core.inventory.container;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.containers.inventory.ResizableInventory;
import dev.garvafen.ihatecores.registration.containers.screens.ScreenOpener;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block_entities.AlloyFurnaceBlockEntity;
import dev.sam.keys_and_leds_core.inventory.container.screen.AlloyFurnaceScreen;
import dev.sam.keys_and_leds_core.stats.ModStats;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.stats.Stats;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The alloy furnace: its block opens its menu, which shows and crafts the furnace recipes; its block entity keeps, drops and hands out its stacks. */
class AlloyFurnaceContainerTest {
    static final ITextComponent TITLE = new StringTextComponent("Alloy Furnace");
    static ContainerType<?> type;

    @BeforeAll
    static void start() {
        Launcher.start();
        type = KeysAndLedsCore.CONTAINERS.get("alloy_furnace");
    }

    static ServerPlayerEntity player(ServerWorld world) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        return player;
    }

    /** The player places a furnace on stone from its item and uses it: the menu opened on the server. */
    static AlloyFurnaceContainer open(ServerWorld world, ServerPlayerEntity player) {
        BlockPos stone = new BlockPos(0, 63, 0);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        player.func_70107_b(0.5, 64, 2.5);
        player.func_184611_a(Hand.MAIN_HAND, stack("alloy_furnace", 1));
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(stone), Direction.UP, stone, false));
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(stone), Direction.SOUTH, stone.func_177984_a(), false));
        return (AlloyFurnaceContainer) player.field_71070_bA;
    }

    static ItemStack stack(String item, int count) {
        return new ItemStack(KeysAndLedsCore.ITEMS.get(item), count);
    }

    /** Placed and used, the furnace opens its menu on both sides; the shipped brass recipe shows and crafts; the menu closes beyond 8 blocks. */
    @Test
    void placedFurnaceOpensItsMenuOnTheClientAndCraftsTheShippedRecipe() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        ClientPlayerEntity client = new ClientPlayerEntity(new World(null, null, null, null, true, false, 0L) {}, player.func_146103_bH());
        Minecraft.func_71410_x().field_71439_g = client;
        AlloyFurnaceContainer menu = open(world, player);
        assertSame(world.func_175625_s(new BlockPos(0, 64, 0)), menu.getInventory());
        assertEquals(menu.field_75152_c, assertInstanceOf(AlloyFurnaceContainer.class, client.field_71070_bA).field_75152_c);
        assertSame(client.field_71071_by, assertInstanceOf(AlloyFurnaceScreen.class, Minecraft.func_71410_x().field_71462_r).getInventory());
        assertEquals(1, player.stats.get(Stats.field_199092_j.func_199076_b(ModStats.INTERACT_WITH_ALLOY_FURNACE)));

        Slot left = menu.getSlot("left"), middle = menu.getSlot("middle"), fuel = menu.getSlot("fuel"), result = menu.getResultSlot();
        left.func_75215_d(stack("copper_ingot", 5));
        middle.func_75215_d(stack("zinc_ingot", 1));
        assertTrue(result.func_75211_c().func_190926_b());
        fuel.func_75215_d(new ItemStack(Items.field_151044_h, 2));
        assertTrue(ItemStack.func_77989_b(stack("brass_ingot", 4), result.func_75211_c()));
        assertTrue(player.field_71135_a.sentPackets.stream().anyMatch(p -> p instanceof SSetSlotPacket && ((SSetSlotPacket) p).func_149173_d() == 36));
        // The selection wraps round the matching recipes.
        menu.setSelectedRecipe(-4);
        menu.craftRecipe();
        assertEquals(0, menu.getSelectedRecipe());

        // Taking the brass uses three copper, the zinc and a coal; the two copper left make nothing, so the result goes.
        menu.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(ItemStack.func_77989_b(stack("brass_ingot", 4), player.field_71071_by.func_70445_o()));
        assertEquals(2, left.func_75211_c().func_190916_E());
        assertTrue(middle.func_75211_c().func_190926_b());
        assertEquals(1, fuel.func_75211_c().func_190916_E());
        assertTrue(result.func_75211_c().func_190926_b(), result.func_75211_c().toString());

        // 12 blocks away, the player's tick closes the menu: its clicks no longer reach the furnace.
        player.func_70107_b(12.5, 64, 0.5);
        player.func_70071_h_();
        assertSame(player.field_71069_bz, player.field_71070_bA);
        // Only a server player, and only for something that names a menu.
        ScreenOpener.Container opener = ScreenOpener.Container.of(KeysAndLedsCore.CONTAINERS, IHateCoresIntegration.PACKETS);
        assertFalse(opener.open(client, menu.getInventory()));
        assertFalse(opener.open(player, new ResizableInventory(5)));
    }

    /** A shapeless recipe (test data: 3 silver and 1 lead) takes each ingredient from the slot it matched, whatever the order. */
    @Test
    void shapelessRecipeUsesEachIngredientFromItsOwnSlot() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        AlloyFurnaceContainer menu = open(world, player);
        Slot left = menu.getSlot("left"), middle = menu.getSlot("middle");
        left.func_75215_d(stack("lead_ingot", 2));
        middle.func_75215_d(stack("silver_ingot", 6));
        menu.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertEquals(9, player.field_71071_by.func_70445_o().func_190916_E());
        assertEquals(List.of(1, 3), List.of(left.func_75211_c().func_190916_E(), middle.func_75211_c().func_190916_E()));
    }

    /** Saved and loaded into a furnace nobody has opened, the stacks stay; broken, it drops them but not the shown result. */
    @Test
    void furnaceKeepsItsStacksAndDropsThemWithoutTheResult() {
        ServerWorld world = new ServerWorld();
        AlloyFurnaceContainer menu = open(world, player(world));
        menu.getSlot("left").func_75215_d(stack("copper_ingot", 3));
        menu.getSlot("middle").func_75215_d(stack("zinc_ingot", 1));
        menu.getSlot("fuel").func_75215_d(new ItemStack(Items.field_151044_h));
        assertFalse(menu.getResultSlot().func_75211_c().func_190926_b());
        BlockPos pos = new BlockPos(4, 64, 0);
        CompoundNBT saved = menu.getInventory().func_189515_b(new CompoundNBT());
        world.func_175656_a(pos, KeysAndLedsCore.BLOCKS.get("alloy_furnace").func_176223_P());
        AlloyFurnaceBlockEntity loaded = (AlloyFurnaceBlockEntity) world.func_175625_s(pos);
        loaded.func_230337_a_(world.func_180495_p(pos), saved);
        assertEquals(List.of(3, 1), List.of(loaded.func_70301_a(37).func_190916_E(), loaded.func_70301_a(38).func_190916_E()));

        world.func_217377_a(pos, false);
        List<ItemEntity> drops = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos).func_186662_g(1));
        assertEquals(List.of("coal", "copper_ingot", "zinc_ingot"), drops.stream().map(e -> e.func_92059_d().func_77973_b().getRegistryName().func_110623_a()).sorted().collect(Collectors.toList()));
    }

    /** Through each side's item handler, as hoppers use a furnace nobody opened: inputs from the top, fuel from the sides, the result (crafted as its last item goes) and a bucket from the bottom. */
    @Test
    void automationSidesAndTheItemHandlerTakeTheResultByCrafting() {
        ServerWorld world = new ServerWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, KeysAndLedsCore.BLOCKS.get("alloy_furnace").func_176223_P());
        AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) world.func_175625_s(pos);
        IItemHandler top = handler(furnace, Direction.UP), side = handler(furnace, Direction.EAST), bottom = handler(furnace, Direction.DOWN);
        assertEquals(List.of(3, 1, 2), List.of(top.getSlots(), side.getSlots(), bottom.getSlots()));
        top.insertItem(0, stack("copper_ingot", 6), false);
        top.insertItem(1, stack("zinc_ingot", 2), false);
        assertEquals(List.of(6, 2), List.of(furnace.func_70301_a(37).func_190916_E(), furnace.func_70301_a(38).func_190916_E()));
        assertEquals(1, side.insertItem(0, stack("copper_ingot", 1), false).func_190916_E());
        assertTrue(side.insertItem(0, new ItemStack(Items.field_151133_ar), false).func_190926_b());
        assertSame(Items.field_151133_ar, bottom.extractItem(1, 1, false).func_77973_b());
        assertTrue(side.insertItem(0, new ItemStack(Items.field_151044_h, 2), false).func_190926_b());
        assertTrue(bottom.extractItem(1, 1, false).func_190926_b());
        assertEquals(1, bottom.insertItem(0, stack("brass_ingot", 1), false).func_190916_E());

        // A hopper pulls one: the rest stays, and the ingredients go with the last of it.
        assertEquals(1, bottom.extractItem(0, 1, false).func_190916_E());
        assertEquals(List.of(6, 2, 2), List.of(furnace.func_70301_a(37).func_190916_E(), furnace.func_70301_a(38).func_190916_E(), furnace.func_70301_a(40).func_190916_E()));
        assertEquals(3, bottom.extractItem(0, 64, false).func_190916_E());
        assertEquals(List.of(3, 1, 1), List.of(furnace.func_70301_a(37).func_190916_E(), furnace.func_70301_a(38).func_190916_E(), furnace.func_70301_a(40).func_190916_E()));
        assertEquals(4, furnace.func_70301_a(36).func_190916_E());
    }

    /** After its menu closed, automation crafts at the furnace without sending that player slot updates. */
    @Test
    void automationAfterTheMenuClosedSendsThePlayerNothing() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        AlloyFurnaceContainer menu = open(world, player);
        menu.getSlot("left").func_75215_d(stack("copper_ingot", 3));
        menu.getSlot("middle").func_75215_d(stack("zinc_ingot", 1));
        menu.getSlot("fuel").func_75215_d(new ItemStack(Items.field_151044_h));
        player.func_71128_l();
        player.field_71135_a.sentPackets.clear();
        assertEquals(4, handler((AlloyFurnaceBlockEntity) menu.getInventory(), Direction.DOWN).extractItem(0, 4, false).func_190916_E());
        assertTrue(menu.getSlot("middle").func_75211_c().func_190926_b());
        assertTrue(player.field_71135_a.sentPackets.isEmpty());
    }

    static IItemHandler handler(AlloyFurnaceBlockEntity furnace, Direction side) {
        return furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).orElse(null);
    }

    @Test
    void slotsAreLaidOutShiftClickMovesAndClosingGivesBack() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        AlloyFurnaceContainer menu = open(world, player);
        AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) menu.getInventory();
        List<Slot> slots = menu.field_75151_b;

        // The player's 27 main and 9 hotbar slots, then result, left, middle, right and fuel, counted once; the furnace holds as many.
        assertEquals(List.of(41, 41, 41), List.of(slots.size(), menu.getSize2(), furnace.func_70302_i_()));
        Slot main = slots.get(0), hotbar = slots.get(27), left = menu.getSlot("left"), fuel = menu.getSlot("fuel");
        assertSame(player.field_71071_by, main.field_75224_c);
        assertEquals(List.of(9, 8, 84), List.of(main.getSlotIndex(), main.field_75223_e, main.field_75221_f));
        assertEquals(List.of(0, 8, 142), List.of(hotbar.getSlotIndex(), hotbar.field_75223_e, hotbar.field_75221_f));
        assertSame(menu.getResultSlot(), slots.get(36));
        assertSame(left, slots.get(37));
        assertSame(fuel, slots.get(40));
        assertSame(furnace, left.field_75224_c);
        assertEquals(List.of(37, 38, 17), List.of(left.getSlotIndex(), left.field_75223_e, left.field_75221_f));
        assertEquals(List.of(56, 53), List.of(fuel.field_75223_e, fuel.field_75221_f));

        // Shift-click: from the player into the first furnace slot that takes it (not the result), and back.
        player.field_71071_by.func_70299_a(9, stack("copper_ingot", 5));
        menu.func_184996_a(0, 0, ClickType.QUICK_MOVE, player);
        assertTrue(main.func_75211_c().func_190926_b());
        assertEquals(5, furnace.func_70301_a(37).func_190916_E());
        menu.func_184996_a(37, 0, ClickType.QUICK_MOVE, player);
        assertTrue(left.func_75211_c().func_190926_b());
        assertEquals(5, player.field_71071_by.func_70301_a(8).func_190916_E());

        // Closing leaves the furnace's stacks in it; a menu on a world position gives its own stacks back.
        left.func_75215_d(stack("zinc_ingot", 2));
        player.func_71128_l();
        assertEquals(2, left.func_75211_c().func_190916_E());
        player.field_71070_bA = ScreenOpener.Container.getProvider(type, TITLE, world, BlockPos.field_177992_a).createMenu(2, player.field_71071_by, player);
        Slot benchLeft = ((AlloyFurnaceContainer) player.field_71070_bA).getSlot("left");
        benchLeft.func_75215_d(stack("zinc_ingot", 3));
        player.func_71128_l();
        assertTrue(benchLeft.func_75211_c().func_190926_b());
        assertEquals(3, player.field_71071_by.func_70301_a(0).func_190916_E());
    }
}
