/*
 * Shared setup for the signs_and_signals tests. Each Play starts the launcher, builds a server
 * world whose sound method only records the sound, and adds one player. Its helpers look up blocks
 * and items, make the player use a held stack on a block face, set blocks and test power sources,
 * tick the world, and read back states, block entity tunnel data, inventory contents and stat
 * counts.
 */
package dev.sam.signs_and_signals;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

import standin.Launcher;

/** The mods started through the launcher, a server world with one player in it, and what the player does. */
class Play {
    /** A test power source: weak power of its level toward every side. */
    static final IntegerProperty LEVEL = IntegerProperty.func_177719_a("level", 0, 15);
    /**
     * POWER is never registered; the power helper writes its states straight into the world, and
     * func_180656_a reports LEVEL toward every direction.
     */
    static final Block POWER = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)) {
        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(LEVEL); }

        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction dir) { return state.func_177229_b(LEVEL); }
    };

    /**
     * Assigned in the constructor after Launcher.start, so the mods are running before the world
     * exists.
     */
    final ServerWorld world;
    final ServerPlayerEntity player;
    /** The sounds played at a block. */
    final List<SoundEvent> sounds = new ArrayList<>();

    Play() {
        // Called again for every Play, which means once per test instance.
        Launcher.start();
        // The override records each sound in sounds and ignores the player, position, category,
        // volume and pitch, so tests can check which sounds a use made.
        world = new ServerWorld() {
            @Override
            public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { sounds.add(sound); }
        };
        player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
    }

    static Block block(String name) { return SignsAndSignals.BLOCKS.get(name); }

    /** A stack of this mod's item, or else of keys_and_leds_core's. */
    static ItemStack stack(String name, int count) {
        // A name missing from this mod's ITEMS falls back to KeysAndLedsCore's, so one call serves
        // items from either mod.
        Item item = SignsAndSignals.ITEMS.get(name);
        return new ItemStack(item != null ? item : KeysAndLedsCore.ITEMS.get(name), count);
    }

    /** The player, holding the stack, right-clicks the face of the block at pos. */
    ActionResultType use(ItemStack held, BlockPos pos, Direction face) {
        player.func_184611_a(Hand.MAIN_HAND, held);
        // The hit point starts at func_237492_c_ of pos and moves half a block along the face's
        // three step components. For example, UP adds only 0.5 to the second component.
        Vector3d hit = Vector3d.func_237492_c_(pos).func_72441_c(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5, face.func_82599_e() * 0.5);
        return world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(hit, face, pos, false));
    }

    BlockState at(BlockPos pos) { return world.func_180495_p(pos); }

    void set(BlockPos pos, Block block) { world.func_175656_a(pos, block.func_176223_P()); }

    /**
     * Level 0 still writes a POWER block, at level 0, rather than clearing pos.
     */
    void power(BlockPos pos, int level) { world.func_175656_a(pos, POWER.func_176223_P().func_206870_a(LEVEL, level)); }

    void ticks(int count) {
        for (int i = 0; i < count; i++) world.tick();
    }

    /** The tunnel data of the steel post block entity at pos. */
    CompoundNBT data(BlockPos pos) { return ((INBTTunnel.BlockEntity) world.func_175625_s(pos)).getData(); }

    boolean has(Item wanted) {
        // True when any stack in player.field_71071_by.field_70462_a, or the main-hand stack,
        // holds the item. The count is not checked.
        return player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == wanted) || player.func_184586_b(Hand.MAIN_HAND).func_77973_b() == wanted;
    }

    /**
     * Looks up the stat's Stats.field_199092_j entry in the player's stats map and returns 0 when
     * the map has none.
     */
    int stat(ResourceLocation stat) { return player.stats.getOrDefault(Stats.field_199092_j.func_199076_b(stat), 0); }
}
