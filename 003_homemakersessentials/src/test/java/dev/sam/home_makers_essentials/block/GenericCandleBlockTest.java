/*
 * Tests the lighting rules of candle blocks on a white large candle and a red candle jar two
 * blocks apart. Flint and steel lights them, and a sneaking empty-handed use puts them out. A
 * burning thrown potion lights the jar and a water splash puts it out. Rain puts a lit candle out.
 * Before every test both blocks are placed through their items onto stones, so each test starts
 * from two unlit candles.
 */
package dev.sam.home_makers_essentials.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.LightType;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A large candle and a filled jar, each placed on stone by its item. */
class GenericCandleBlockTest {
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    final BlockPos candle = new BlockPos(0, 64, 0), jar = new BlockPos(2, 64, 0);

    @BeforeAll
    static void start() { Launcher.start(); }

    @BeforeEach
    void place() {
        world.func_217376_c(player);
        use(HomeMakersEssentials.ITEMS.get("white_large_candle"), candle.func_177977_b());
        use(HomeMakersEssentials.ITEMS.get("red_candle_jar"), jar.func_177977_b());
    }

    /** The player right-clicks the top of the block at pos holding the item (places it on a stone laid there first). */
    void use(net.minecraft.item.Item item, BlockPos pos) {
        // A stone is laid only when the cell is empty. Once a candle stands at pos, later uses on
        // it click the candle itself instead of replacing it with stone.
        if (world.func_180495_p(pos).func_196958_f()) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        // A null item means an empty hand, which the sneaking put-out step needs.
        player.func_184611_a(Hand.MAIN_HAND, item == null ? ItemStack.field_190927_a : new ItemStack(item));
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos.func_177984_a()), Direction.UP, pos, false));
    }

    boolean lit(BlockPos pos) { return world.func_180495_p(pos).func_177229_b(BlockStateProperties.field_208190_q); }

    void throwAt(BlockPos pos, ItemStack potion, boolean burning) {
        PotionEntity thrown = new PotionEntity(world, player);
        thrown.func_213884_b(potion);
        // Only the lighting throw sets the potion on fire; the water throw stays unlit.
        if (burning) thrown.func_70015_d(5);
        // The potion starts 2 blocks above the block's centre and moves down 0.5 per tick. That
        // lets it reach the block within the 6 ticks run below.
        thrown.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 2, pos.func_177952_p() + 0.5);
        thrown.func_213317_d(new Vector3d(0, -0.5, 0));
        world.func_217376_c(thrown);
        for (int i = 0; i < 6; i++) world.tick();
    }

    @Test
    void flintAndSteelLightsSneakingUsePutsOut() {
        for (BlockPos pos : new BlockPos[] {candle, jar}) {
            assertFalse(lit(pos));
            assertEquals(0, world.func_226658_a_(LightType.BLOCK, pos));
            use(Items.field_151033_d, pos);
            assertTrue(lit(pos));
            // The candle's own cell goes from block light 0 before lighting to 6 after.
            assertEquals(6, world.func_226658_a_(LightType.BLOCK, pos));
            // Lighting costs the flint and steel one point of durability, so the held stack's
            // damage reads 1.
            assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_77952_i());
            // The cell above stays air: flint and steel lights the candle itself rather than
            // putting fire on top of it.
            assertTrue(world.func_180495_p(pos.func_177984_a()).func_196958_f());

            player.func_226284_e_(true);
            use(null, pos);
            // Sneaking is turned off again so the next pass of the loop lights with a normal
            // click.
            player.func_226284_e_(false);
            assertFalse(lit(pos));
        }
    }

    @Test
    void burningProjectileLightsWaterSplashPutsOut() {
        throwAt(jar, new ItemStack(Items.field_185155_bH), true);
        assertTrue(lit(jar));
        ItemStack water = new ItemStack(Items.field_185155_bH);
        // Giving the second splash potion the water potion tag makes it a water splash, and that
        // splash puts the jar out.
        water.func_196082_o().func_74778_a("Potion", "minecraft:water");
        throwAt(jar, water, false);
        assertFalse(lit(jar));
    }

    @Test
    void rainPutsOutLitCandles() {
        use(Items.field_151033_d, candle);
        // Random tick speed 4096 makes random ticks reach the candle within one world tick. The
        // tick before the rain shows that this alone does not put the candle out.
        world.randomTickSpeed = 4096;
        world.tick();
        assertTrue(lit(candle));
        // Rain strength 1 turns rain on. With nothing above the candle, the very next tick puts it
        // out.
        world.func_72894_k(1F);
        world.tick();
        assertFalse(lit(candle));
    }
}
