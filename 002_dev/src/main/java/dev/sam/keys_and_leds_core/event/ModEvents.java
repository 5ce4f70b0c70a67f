/*
 * Handles three in-game features. On each player tick on the server, it scans the player's
 * inventory for items tagged with one of three radioactive levels and applies the radiation effect
 * at a matching strength. Right-clicking an empty flower pot with a rubber sapling replaces the
 * pot with a potted rubber sapling and uses up one sapling outside creative. Wandering traders get
 * a generic trade that sells rubber saplings for emeralds.
 */
package dev.sam.keys_and_leds_core.event;

import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.BasicTrade;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModEvents implements InGameEventHandler {

    @SubscribeEvent
    public static void ItemInInventory(TickEvent.PlayerTickEvent tickEvent) {
        PlayerEntity player = tickEvent.player;
        World level = tickEvent.player.field_70170_p;
        // The loop below runs k from 0 up to and including this size, and the checks at k ==
        // containerSize decide when the scan ends.
        int containerSize = player.field_71071_by.func_70302_i_();
        // found: set once any radioactive item is found
        int amplifier = 0;
        int found = 0;
        Config config = KeysAndLedsCore.COMMON_CONFIG;
        if (level != null) {
            // Nothing happens on the client, when the "inventory" config flag is off, or on
            // Peaceful difficulty.
            if (!level.field_72995_K && config.getBoolean("inventory") && level.func_175659_aa() != Difficulty.PEACEFUL) {
                for (int k = 0; k <= containerSize; k++) {
                    ItemStack stack = player.field_71071_by.func_70301_a(k);
                    // The tags are optional, so a level with no tagged items simply matches
                    // nothing.
                    ITag<Item> level1Tag = ItemTags.createOptional(new ResourceLocation("keys_and_leds_core", "radioactive/level_1"));
                    ITag<Item> level2Tag = ItemTags.createOptional(new ResourceLocation("keys_and_leds_core", "radioactive/level_2"));
                    ITag<Item> level3Tag = ItemTags.createOptional(new ResourceLocation("keys_and_leds_core", "radioactive/level_3"));
                    // A level 1 item sets only found, so finding one after a level 2 item keeps
                    // amplifier 1. amplifier only ever rises.
                    if (stack.func_77973_b().func_206844_a(level1Tag)) found = 1;
                    if (stack.func_77973_b().func_206844_a(level2Tag)) {
                        amplifier = 1;
                        found = 1;
                    }
                    if (stack.func_77973_b().func_206844_a(level3Tag)) {
                        amplifier = 2;
                        found = 1;
                    }

                    // A level 3 item ends the scan at once, since nothing can raise amplifier
                    // further; otherwise the effect waits for the last index. Example: a lone
                    // level 2 item in slot 4 gives amplifier 1 at the end, but adding a level 3
                    // item in slot 9 stops the scan there with amplifier 2.
                    if (found == 1 && (amplifier > 1 || k == containerSize)) {
                        // Lasts 30 ticks with amplifier 0, 1 or 2 for tag levels 1 to 3. It is
                        // applied again on every player tick while the item stays in the
                        // inventory.
                        player.func_195064_c(new EffectInstance(KeysAndLedsCore.EFFECTS.get("radiation"), 30, amplifier, true, true));
                        break;
                    } else if (k == containerSize) {
                        break;
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPotFlower(PlayerInteractEvent.RightClickBlock potEvent) {
        Item item = potEvent.getItemStack().func_77973_b();
        World world = potEvent.getWorld();
        BlockPos pos = potEvent.getPos();
        Block block = world.func_180495_p(pos).func_177230_c();
        PlayerEntity player = potEvent.getPlayer();
        Hand hand = potEvent.getHand();
        ItemStack stack = player.func_184586_b(hand);

        // Reacts only to the rubber sapling item used on the empty flower pot block; any other
        // item or block is ignored.
        if (item == KeysAndLedsCore.BLOCKS.get("rubber_sapling").func_199767_j() && block == Blocks.field_150457_bL) {
            // Players who are sneaking are skipped, so the pot stays as it is.
            if (!player.func_213453_ef()) {
                // The block swap and the item use run only on the server side.
                if (!world.field_72995_K) {
                    // Places the potted sapling's default state at the pot's position, replacing
                    // the empty pot.
                    world.func_175656_a(pos, KeysAndLedsCore.BLOCKS.get("potted_rubber_sapling").func_176223_P());
                    // Creative players keep their sapling; everyone else loses one from the stack
                    // in the hand that was used.
                    if (!player.func_184812_l_()) {
                        stack.func_190918_g(1);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void modifyWanderingTrades(WandererTradesEvent event) {
        List<VillagerTrades.ITrade> trades = event.getGenericTrades();
        // Adds a trade of 5 emeralds for one rubber sapling, usable 8 times, giving 1 experience
        // and using a 0.05 price multiplier.
        trades.add(new BasicTrade(new ItemStack(Items.field_151166_bC, 5), new ItemStack((IItemProvider) KeysAndLedsCore.BLOCKS.get("rubber_sapling")), 8, 1, 0.05f));
    }
}
