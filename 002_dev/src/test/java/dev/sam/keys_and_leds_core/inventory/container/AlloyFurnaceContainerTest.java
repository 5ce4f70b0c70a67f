package dev.sam.keys_and_leds_core.inventory.container;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import dev.garvafen.ihatecores.api.IHateCores;
import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.garvafen.ihatecores.registration.containers.SimpleContainerType;
import dev.garvafen.ihatecores.registration.containers.inventory.ResizableInventory;
import dev.garvafen.ihatecores.registration.containers.screens.ScreenOpener;
import dev.garvafen.ihatecores.registration.events.EventHandlers;
import dev.garvafen.ihatecores.registration.events.ScreenRegistry;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block_entities.AlloyFurnaceBlockEntity;
import dev.sam.keys_and_leds_core.inventory.container.screen.AlloyFurnaceScreen;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The alloy furnace menu of keys_and_leds_core, registered, opened and used through the library. */
class AlloyFurnaceContainerTest {
    static final ContainerMap CONTAINERS = new ContainerMap(KeysAndLedsCore.RECIPES);
    static final ITextComponent TITLE = new StringTextComponent("Alloy Furnace");
    static final List<PlayerEntity> OPENED = new ArrayList<>();
    static ContainerType<?> type;

    /** Puts the furnace menu in a ContainerMap as keys_and_leds_core's ModContainers would (it puts none yet). */
    static class FurnaceMod extends IHateCores {
        public String getModId() { return KeysAndLedsCore.MOD_ID; }

        public void registerMaps(RegistryMaps maps) { maps.add(CONTAINERS); }

        public void populateMaps(RegistryCreators creators) {
            creators.add(CONTAINERS, map -> map.put("alloy_furnace", "alloy_furnace", AlloyFurnaceContainer::new, () -> AlloyFurnaceScreen::new));
        }

        public void addEventHandlers(EventHandlers handlers) { handlers.add(ScreenRegistry.class); }
    }

    @BeforeAll
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void start() {
        Launcher.start();
        // Constructed, registered and set up as the loader does with a mod.
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(KeysAndLedsCore.MOD_ID);
        ModLoadingContext.set(context);
        new FurnaceMod();
        ModLoadingContext.set(null);
        context.getModEventBus().post(new RegistryEvent.Register((ForgeRegistry) ForgeRegistries.CONTAINERS));
        context.getModEventBus().post(new FMLClientSetupEvent());
        type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(KeysAndLedsCore.MOD_ID, "alloy_furnace"));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerContainerEvent.Open.class, e -> OPENED.add(e.getPlayer()));
    }

    static ServerPlayerEntity player(ServerWorld world) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        return player;
    }

    static AlloyFurnaceBlockEntity furnace(ServerWorld world) {
        AlloyFurnaceBlockEntity furnace = new AlloyFurnaceBlockEntity(null, type, KeysAndLedsCore.RECIPES.getType("alloy_furnace"));
        world.func_175690_a(new BlockPos(0, 64, 0), furnace);
        return furnace;
    }

    /** The furnace's menu, opened for the player on the server. */
    static AlloyFurnaceContainer menu(AlloyFurnaceBlockEntity furnace, ServerPlayerEntity player) {
        player.field_71070_bA = furnace.createMenu(1, player.field_71071_by, player);
        return (AlloyFurnaceContainer) player.field_71070_bA;
    }

    static ItemStack stack(String item, int count) {
        return new ItemStack(KeysAndLedsCore.ITEMS.get(item), count);
    }

    @Test
    void containerMapGivesTheTypeAndScreenRegistryItsScreen() {
        assertNotNull(type);
        assertSame(type, CONTAINERS.get("alloy_furnace"));
        ServerPlayerEntity player = player(new ServerWorld());
        Container menu = type.create(1, player.field_71071_by, new PacketBuffer(Unpooled.buffer()));
        assertSame(KeysAndLedsCore.RECIPES.getType("alloy_furnace"), assertInstanceOf(AlloyFurnaceContainer.class, menu).getRecipeType());

        AlloyFurnaceScreen screen = assertInstanceOf(AlloyFurnaceScreen.class, ScreenRegistry.getScreen(menu, player.field_71071_by, TITLE).orElse(null));
        assertEquals("alloy_furnace", screen.getName());
        assertSame(player.field_71071_by, screen.getInventory());
        assertTrue(CONTAINERS.getScreen(menu, player.field_71071_by, TITLE).isPresent());

        // A menu whose type has no screen gets none.
        Container other = new AlloyFurnaceContainer(SimpleContainerType.of((t, id, inv, buf) -> null), null, 2, player.field_71071_by, new ResizableInventory(), null);
        assertFalse(ScreenRegistry.getScreen(other, player.field_71071_by, TITLE).isPresent());
        assertFalse(CONTAINERS.getScreen(other, player.field_71071_by, TITLE).isPresent());
    }

    @Test
    void screenOpenerOpensTheMenuOnServerAndClient() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        ClientPlayerEntity client = new ClientPlayerEntity(new World(null, null, null, null, true, false, 0L) {}, player.func_146103_bH());
        Minecraft.func_71410_x().field_71439_g = client;
        AlloyFurnaceBlockEntity furnace = furnace(world);
        ScreenOpener.Container opener = ScreenOpener.Container.of(CONTAINERS, IHateCoresIntegration.PACKETS);
        OPENED.clear();

        assertTrue(opener.open(player, furnace, data -> data.func_74778_a("side", "north")));
        AlloyFurnaceContainer server = assertInstanceOf(AlloyFurnaceContainer.class, player.field_71070_bA);
        AlloyFurnaceContainer shown = assertInstanceOf(AlloyFurnaceContainer.class, client.field_71070_bA);
        assertSame(furnace, server.getInventory());
        assertEquals(player.field_71139_cq, server.field_75152_c);
        assertEquals(server.field_75152_c, shown.field_75152_c);
        assertEquals("north", shown.getData().func_150793_b().func_74779_i("side"));
        AlloyFurnaceScreen screen = assertInstanceOf(AlloyFurnaceScreen.class, Minecraft.func_71410_x().field_71462_r);
        assertSame(client.field_71071_by, screen.getInventory());
        assertTrue(OPENED.contains(player) && OPENED.contains(client) && OPENED.size() == 2, OPENED.toString());

        // Only a server player, and only for something that names a menu.
        assertFalse(opener.open(client, furnace));
        assertFalse(opener.open(player, new ResizableInventory(5)));
    }

    @Test
    void slotsAreLaidOutShiftClickMovesAndClosingGivesBack() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        AlloyFurnaceBlockEntity furnace = furnace(world);
        AlloyFurnaceContainer menu = menu(furnace, player);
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

    @Test
    void resultSlotShowsTheSelectedRecipeAndTakingItCrafts() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = player(world);
        AlloyFurnaceContainer menu = menu(furnace(world), player);
        Slot left = menu.getSlot("left"), middle = menu.getSlot("middle"), result = menu.getResultSlot();

        left.func_75215_d(stack("copper_ingot", 5));
        assertTrue(result.func_75211_c().func_190926_b());
        middle.func_75215_d(stack("zinc_ingot", 1));
        assertEquals(1, menu.getRecipes().size());
        assertTrue(ItemStack.func_77989_b(stack("brass_ingot", 4), result.func_75211_c()));
        assertTrue(player.field_71135_a.sentPackets.stream().anyMatch(p -> p instanceof SSetSlotPacket && ((SSetSlotPacket) p).func_149173_d() == 36));
        // The selection wraps round the matching recipes.
        menu.setSelectedRecipe(-4);
        menu.craftRecipe();
        assertEquals(0, menu.getSelectedRecipe());

        // Taking the brass uses three copper and the zinc; the two copper left make nothing, so the result goes.
        menu.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(ItemStack.func_77989_b(stack("brass_ingot", 4), player.field_71071_by.func_70445_o()));
        assertEquals(2, left.func_75211_c().func_190916_E());
        assertTrue(middle.func_75211_c().func_190926_b());
        assertTrue(result.func_75211_c().func_190926_b(), result.func_75211_c().toString());
    }
}
