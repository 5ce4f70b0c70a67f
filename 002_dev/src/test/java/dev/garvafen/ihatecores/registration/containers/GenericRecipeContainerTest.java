/*
 * Exercises GenericRecipeContainer through the alloy furnace of KeysAndLedsCore, with a helper
 * that places the furnace and returns its block entity. One test shift-clicks the result slot,
 * first with the player inventory full and then with one slot free. The other checks that both
 * putSlots calls receive the menu's recipe type. The world and player are instance fields, so by
 * JUnit's default each test method gets its own.
 */
package dev.garvafen.ihatecores.registration.containers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block_entities.AlloyFurnaceBlockEntity;
import dev.sam.keys_and_leds_core.inventory.container.AlloyFurnaceContainer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class GenericRecipeContainerTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));

    /** An alloy furnace placed in the world: its block entity. */
    AlloyFurnaceBlockEntity furnace() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // The furnace's default state is set at pos, and the world then holds its block entity
        // there for the cast below.
        world.func_175656_a(pos, KeysAndLedsCore.BLOCKS.get("alloy_furnace").func_176223_P());
        return (AlloyFurnaceBlockEntity) world.func_175625_s(pos);
    }

    /** Shift-clicking the result into a full player inventory moves nothing and leaves the ingredients; with room, it crafts. */
    @Test
    void shiftClickingTheResultUsesTheIngredientsOnlyWhenItMoves() {
        GenericRecipeContainer<?, ?> menu = (GenericRecipeContainer<?, ?>) furnace().createMenu(1, player.field_71071_by, player);
        player.field_71070_bA = menu;
        // All 36 main inventory slots get a stack of 16 of one item, so the result has no room to
        // move into.
        for (int i = 0; i < 36; i++) player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151133_ar, 16));
        menu.getSlot("left").func_75215_d(new ItemStack(KeysAndLedsCore.ITEMS.get("copper_ingot"), 3));
        menu.getSlot("middle").func_75215_d(new ItemStack(KeysAndLedsCore.ITEMS.get("zinc_ingot"), 1));
        menu.getSlot("fuel").func_75215_d(new ItemStack(Items.field_151044_h, 1));
        // With 3 copper, 1 zinc and fuel in place, the result slot already shows 4 before any
        // click.
        assertEquals(4, menu.getResultSlot().func_75211_c().func_190916_E());

        // Menu slot 36 is clicked as the result slot, and QUICK_MOVE is a shift-click. With
        // nowhere to put the result, the 3 copper and the result of 4 both stay.
        menu.func_184996_a(36, 0, ClickType.QUICK_MOVE, player);
        assertEquals(3, menu.getSlot("left").func_75211_c().func_190916_E());
        assertEquals(4, menu.getResultSlot().func_75211_c().func_190916_E());

        player.field_71071_by.func_70299_a(5, ItemStack.field_190927_a);
        // Once player slot 5 is emptied, the same click moves all 4 results there and uses up the
        // copper.
        menu.func_184996_a(36, 0, ClickType.QUICK_MOVE, player);
        assertEquals(4, player.field_71071_by.func_70301_a(5).func_190916_E());
        assertTrue(menu.getSlot("left").func_75211_c().func_190926_b());
    }

    /** Both putSlots passes of a recipe menu get its recipe type. */
    @Test
    void putSlotsGetsTheRecipeType() {
        AlloyFurnaceBlockEntity furnace = furnace();
        GenericRecipeContainer<?, ?> menu = (GenericRecipeContainer<?, ?>) furnace.createMenu(1, player.field_71071_by, player);
        List<IRecipeType<?>> seen = new ArrayList<>();
        // Building this subclass calls putSlots from the constructor. The override records each
        // recipe type it is given and then keeps the normal slots, and seen must then hold the
        // menu's recipe type twice.
        new AlloyFurnaceContainer(menu.func_216957_a(), menu.getRecipeType(), 2, player.field_71071_by, furnace, null) {
            @Override
            public void putSlots(IRecipeType<?> recipeType, IInventory inv, PlayerInventory playerInv) {
                seen.add(recipeType);
                super.putSlots(recipeType, inv, playerInv);
            }
        };
        assertNotNull(menu.getRecipeType());
        assertEquals(List.of(menu.getRecipeType(), menu.getRecipeType()), seen);
    }
}
