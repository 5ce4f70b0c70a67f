/*
 * Takes one mailbox through its whole life. Placed from an item named Letters, it keeps that name,
 * and opening it shows a 63-slot chest menu, sets OPEN and counts once toward the mailbox stat.
 * Walking away closes the menu and clears OPEN. A sneaking use toggles FLAG without opening
 * anything. Its saved data restores contents and name, and removing the block spills the stored
 * stack.
 */
package dev.sam.home_makers_essentials.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import dev.sam.home_makers_essentials.block_entities.MailboxBlockEntity;
import dev.sam.home_makers_essentials.stats.ModStats;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MailboxBlockTest {
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    /**
     * The mailbox sits on a stone at y 64, two blocks south of where the player will stand.
     */
    final BlockPos mailbox = new BlockPos(0, 65, 2);

    @BeforeAll
    static void start() { Launcher.start(); }

    /**
     * Always returns the mailbox's state, whichever pos was clicked. That lets the placing click
     * on the stone and later clicks on the mailbox be checked the same way.
     */
    BlockState use(ItemStack held, BlockPos pos) {
        player.func_184611_a(Hand.MAIN_HAND, held);
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos.func_177984_a()), Direction.UP, pos, false));
        return world.func_180495_p(mailbox);
    }

    @Test
    void namedMailboxOpensItsMenuKeepsAndDropsItsContents() {
        world.func_217376_c(player);
        player.func_70107_b(0.5, 65, 0.5);
        world.func_175656_a(mailbox.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        ItemStack named = new ItemStack(HomeMakersEssentials.ITEMS.get("mailbox"));
        // The display compound's Name entry gives the item the custom name that the block entity
        // then reports.
        CompoundNBT display = new CompoundNBT();
        display.func_74778_a("Name", "Letters");
        named.func_196082_o().func_218657_a("display", display);
        BlockState state = use(named, mailbox.func_177977_b());
        // The player looks south (yaw 0): the mailbox faces back at the player.
        assertEquals(Direction.NORTH, state.func_177229_b(MailboxBlock.FACING));
        MailboxBlockEntity box = (MailboxBlockEntity) world.func_175625_s(mailbox);
        assertEquals(new StringTextComponent("Letters"), box.func_145748_c_());
        // Slot 4 gets 3 emeralds before opening, so the quick move below has a stack to merge
        // into.
        box.func_70299_a(4, new ItemStack(Items.field_151166_bC, 3));

        assertTrue(use(ItemStack.field_190927_a, mailbox).func_177229_b(MailboxBlock.OPEN));
        ChestContainer menu = (ChestContainer) player.field_71070_bA;
        // The mailbox's 27 slots, then the player's 27 main and 9 hotbar ones: shift-clicked emeralds join the mailbox's.
        assertEquals(63, menu.field_75151_b.size());
        // The player gets 2 emeralds in inventory slot 0, the first hotbar slot.
        player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151166_bC, 2));
        // Menu slot 54 is that hotbar slot, since 27 mailbox slots plus 27 main slots come before
        // it. The quick move merges the 2 emeralds into slot 4's 3, giving 5.
        menu.func_184996_a(54, 0, ClickType.QUICK_MOVE, player);
        assertEquals(5, box.func_70301_a(4).func_190916_E());
        // A single occupied slot of 5 among 27 gives a comparator reading of 1.
        assertEquals(1, state.func_177230_c().func_180641_l(state, world, mailbox));
        // The custom stat counts this one opening exactly once.
        assertEquals(1, player.stats.get(Stats.field_199092_j.func_199076_b(ModStats.INTERACT_WITH_MAILBOX)));
        // Walked 12 blocks away, the player's tick closes the menu.
        player.func_70107_b(0.5, 65, 14.5);
        for (int i = 0; i < 5; i++) world.tick();
        // The menu is closed when the open container is once again the player's own inventory
        // menu.
        assertSame(player.field_71069_bz, player.field_71070_bA);
        assertFalse(world.func_180495_p(mailbox).func_177229_b(MailboxBlock.OPEN));

        // While sneaking, an empty-hand use toggles FLAG, on then off, and the open menu stays the
        // player's own.
        player.func_226284_e_(true);
        assertTrue(use(ItemStack.field_190927_a, mailbox).func_177229_b(MailboxBlock.FLAG));
        assertFalse(use(ItemStack.field_190927_a, mailbox).func_177229_b(MailboxBlock.FLAG));
        assertSame(player.field_71069_bz, player.field_71070_bA);

        // A fresh block entity from the registered type is read from what the placed one writes.
        // It must come back with the same 5 emeralds and name.
        MailboxBlockEntity loaded = (MailboxBlockEntity) HomeMakersEssentials.BLOCK_ENTITIES.get("mailbox").func_200968_a();
        loaded.func_230337_a_(state, box.func_189515_b(new CompoundNBT()));
        assertEquals(5, loaded.func_70301_a(4).func_190916_E());
        assertEquals(new StringTextComponent("Letters"), loaded.func_145748_c_());

        // Removing the block spills its contents. The first item entity within one block of the
        // mailbox holds the 5 emeralds.
        world.func_217377_a(mailbox, false);
        assertEquals(5, world.func_217357_a(ItemEntity.class, new AxisAlignedBB(mailbox).func_186662_g(1)).get(0).func_92059_d().func_190916_E());
    }
}
