/*
 * Exercises the iron hammer on an ISmashable block declared here and on an ordinary block, then
 * checks the wear it takes as a crafting tool. The world and player are static, created once in
 * start() after Launcher.start() and shared by both tests, so anything one test leaves behind is
 * still there for the other. The mining test reads the dig speeds before it breaks anything, and
 * its damage checks build on each other: the smash costs 1 and the ordinary block 2 more. The
 * crafting test uses the player only for the container behind its grid.
 */
package dev.sam.keys_and_leds_core.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.ISmashable;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class HammerItemTest {
    /** A smashable post as 005 builds one: smashing takes the post above, and it mines at half the speed. */
    static class Post extends Block implements ISmashable {
        Post() { super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(5.0F)); }

        @Override
        public boolean smash(PlayerEntity player, BlockPos pos) {
            // smash clears only the block above pos and returns false; the assertions after
            // breakBlock show that the base itself is cleared by the break, not by this method.
            player.field_70170_p.func_217377_a(pos.func_177984_a(), false);
            return false;
        }

        @Override
        public float getSmashSpeed(PlayerEntity player, BlockPos pos, BlockState state, float originalSpeed) { return originalSpeed / 2; }
    }

    /**
     * Static and shared by both tests, since start() fills them once for the whole class.
     */
    static ServerWorld world;
    static ServerPlayerEntity player;

    @BeforeAll
    static void start() {
        Launcher.start();
        world = new ServerWorld();
        player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        // The player is added to the world once here, so later breakBlock and getDigSpeed calls
        // act on a player that is in the world.
        world.func_217376_c(player);
    }

    @Test
    void smashesAndMinesSmashableBlocksFasterAndWears() {
        ItemStack hammer = new ItemStack(KeysAndLedsCore.ITEMS.get("iron_hammer"));
        player.func_184611_a(Hand.MAIN_HAND, hammer);
        Block post = new Post();
        BlockPos base = new BlockPos(0, 64, 0), stone = new BlockPos(2, 64, 0);
        world.func_175656_a(base, post.func_176223_P());
        world.func_175656_a(base.func_177984_a(), post.func_176223_P());
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());

        // The hammer's speed on smashables is ((1 + 4) * 2) - 4 = 6, which the post's BreakSpeed halves; 1 elsewhere.
        assertEquals(3.0F, player.getDigSpeed(post.func_176223_P(), base));
        // A block that is not ISmashable gets the hammer's plain speed of 1.
        assertEquals(1.0F, player.getDigSpeed(Blocks.field_150348_b.func_176223_P(), stone));

        // Breaking the lower post also clears the post above through Post.smash, so both positions
        // must be empty afterwards.
        world.breakBlock(player, base);
        assertTrue(world.func_180495_p(base.func_177984_a()).func_196958_f());
        assertTrue(world.func_180495_p(base).func_196958_f());
        // A smash costs one point of durability.
        assertEquals(1, hammer.func_77952_i());
        world.breakBlock(player, stone);
        // Breaking an ordinary block costs two more, taking the damage from 1 to 3.
        assertEquals(3, hammer.func_77952_i());
    }

    @Test
    void craftingHandsHammerAndTinSnipsBackWorn() {
        // The recipe always matches and always yields an iron sheet, so the items in left depend
        // only on how the two tools handle being left in the grid; the serializer is never asked
        // for and returns null.
        SpecialRecipe recipe = new SpecialRecipe(new ResourceLocation("test", "sheet")) {
            public boolean func_77569_a(CraftingInventory grid, World world) { return true; }

            public ItemStack func_77572_b(CraftingInventory grid) { return new ItemStack(KeysAndLedsCore.ITEMS.get("iron_sheet")); }

            public boolean func_194133_a(int width, int height) { return true; }

            public IRecipeSerializer<?> func_199559_b() { return null; }
        };
        ItemStack hammer = new ItemStack(KeysAndLedsCore.ITEMS.get("iron_hammer")), snips = new ItemStack(KeysAndLedsCore.ITEMS.get("tin_snips"));
        // A 2 by 1 grid holds the hammer in slot 0 and the snips in slot 1, and the returned list
        // keeps those indexes.
        CraftingInventory grid = new CraftingInventory(player.field_71069_bz, 2, 1);
        grid.func_70299_a(0, hammer);
        grid.func_70299_a(1, snips);

        NonNullList<ItemStack> left = recipe.func_179532_b(grid);
        assertEquals(KeysAndLedsCore.ITEMS.get("iron_hammer"), left.get(0).func_77973_b());
        // Each tool comes back as a stack with damage 1, while the hammer left in the grid still
        // has damage 0.
        assertEquals(1, left.get(0).func_77952_i());
        assertEquals(KeysAndLedsCore.ITEMS.get("tin_snips"), left.get(1).func_77973_b());
        assertEquals(1, left.get(1).func_77952_i());
        assertEquals(0, hammer.func_77952_i());

        // The last point of durability is used up: nothing comes back.
        hammer.func_196085_b(hammer.func_77958_k() - 1);
        // The hammer and the snips are set separately, and each reaches its maximum damage on this
        // use.
        snips.func_196085_b(snips.func_77958_k() - 1);
        left = recipe.func_179532_b(grid);
        assertTrue(left.get(0).func_190926_b());
        assertTrue(left.get(1).func_190926_b());
    }
}
