/*
 * Dyes a tool in a crafting grid through the world's recipe manager and then washes it in a
 * cauldron, checking the colour the client would draw it in. craft() returns the output of
 * whichever crafting recipe matches the grid, or an empty stack, so a grid that no recipe accepts
 * comes back empty. One grid is reused and edited between crafts, so each check depends on the
 * slots set before it.
 */
package dev.sam.keys_and_leds_core.recipe;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.stats.ModStats;
import net.minecraft.block.Blocks;
import net.minecraft.block.CauldronBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.DyeColor;
import net.minecraft.item.DyeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ToolDyeRecipeTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    static ItemStack craft(ServerWorld world, CraftingInventory grid) {
        // Only the first matching recipe is used, and its output is assembled from the same grid.
        return world.func_199532_z().func_215371_a(IRecipeType.field_222149_a, grid, world)
                .map(recipe -> ((ICraftingRecipe) recipe).func_77572_b(grid)).orElse(ItemStack.field_190927_a);
    }

    /** The tint the client draws the tool with. */
    static int color(ItemStack tool) { return Minecraft.func_71410_x().itemColors.getColor(tool, 0); }

    /** A tool crafted with dyes takes their mixed colour (mixed again into a dyed one); a cauldron washes it off. */
    @Test
    void dyeInGridAndCleanInCauldron() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        CraftingInventory grid = new CraftingInventory(player.field_71069_bz, 3, 3);
        grid.func_70299_a(0, new ItemStack(KeysAndLedsCore.ITEMS.get("wrench")));
        // The dyes are new DyeItem instances built from a DyeColor, not items looked up in the
        // registry.
        grid.func_70299_a(4, new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties())));
        grid.func_70299_a(8, new ItemStack(new DyeItem(DyeColor.YELLOW, new Item.Properties())));
        ItemStack dyed = craft(world, grid);
        // The expected tint of a tool dyed with red and yellow.
        assertEquals(0xD78331, color(dyed));

        grid.func_70299_a(0, dyed);
        grid.func_70299_a(8, new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties())));
        // Slot 0 now holds the dyed tool, slot 4 is emptied and blue sits in slot 8, so blue is
        // mixed into the colour the tool already has.
        grid.func_70299_a(4, ItemStack.field_190927_a);
        dyed = craft(world, grid);
        assertEquals(0xC08B99, color(dyed));
        grid.func_70299_a(4, new ItemStack(KeysAndLedsCore.ITEMS.get("screwdriver")));
        // With a second tool in slot 4 no recipe matches, so craft returns the empty stack.
        assertTrue(craft(world, grid).func_190926_b());

        BlockPos pos = new BlockPos(0, 64, 0);
        // The cauldron starts at level 3, so the one level a wash takes can be seen.
        world.func_180501_a(pos, Blocks.field_150383_bp.func_176223_P().func_206870_a(CauldronBlock.field_176591_a, 3), 3);
        player.func_184611_a(Hand.MAIN_HAND, dyed);
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(0.5, 65, 0.5), Direction.UP, pos, false);
        assertEquals(ActionResultType.SUCCESS, world.useItemOn(player, Hand.MAIN_HAND, hit));
        // Washing returns the tint to 0xFFFFFF, lowers the cauldron from 3 to 2 and counts once in
        // the CLEAN_TOOL custom stat.
        assertEquals(0xFFFFFF, color(dyed));
        assertEquals(2, world.func_180495_p(pos).func_177229_b(CauldronBlock.field_176591_a));
        assertEquals(1, player.stats.get(Stats.field_199092_j.func_199076_b(ModStats.CLEAN_TOOL)));
        // A clean tool is not washed again.
        assertEquals(ActionResultType.PASS, world.useItemOn(player, Hand.MAIN_HAND, hit));
        assertEquals(2, world.func_180495_p(pos).func_177229_b(CauldronBlock.field_176591_a));
    }
}
