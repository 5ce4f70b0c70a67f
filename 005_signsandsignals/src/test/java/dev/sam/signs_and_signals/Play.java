package dev.sam.signs_and_signals;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import standin.Launcher;

/** The mods started through the launcher, a server world with one player in it, and what the player does. */
class Play {
    final ServerWorld world;
    final ServerPlayerEntity player;

    Play() {
        Launcher.start();
        world = new ServerWorld();
        player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
    }

    static Block block(String name) { return SignsAndSignals.BLOCKS.get(name); }

    /** A stack of this mod's item, or else of keys_and_leds_core's. */
    static ItemStack stack(String name, int count) {
        Item item = SignsAndSignals.ITEMS.get(name);
        return new ItemStack(item != null ? item : KeysAndLedsCore.ITEMS.get(name), count);
    }

    /** The player, holding the stack, right-clicks the face of the block at pos. */
    ActionResultType use(ItemStack held, BlockPos pos, Direction face) {
        player.func_184611_a(Hand.MAIN_HAND, held);
        Vector3d hit = Vector3d.func_237492_c_(pos).func_72441_c(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5, face.func_82599_e() * 0.5);
        return world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(hit, face, pos, false));
    }

    BlockState at(BlockPos pos) { return world.func_180495_p(pos); }

    void set(BlockPos pos, Block block) { world.func_175656_a(pos, block.func_176223_P()); }

    void ticks(int count) {
        for (int i = 0; i < count; i++) world.tick();
    }

    int stat(ResourceLocation stat) { return player.stats.getOrDefault(Stats.field_199092_j.func_199076_b(stat), 0); }
}
