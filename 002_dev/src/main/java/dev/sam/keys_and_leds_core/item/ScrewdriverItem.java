/*
 * Right-click use goes from func_195939_a to screw. screw lets IScrewable blocks react, then
 * handles ILightable blocks: RedstoneLampBlock is lit directly, and other lightable blocks lose
 * their battery when the player passes func_225608_bj_. A removed battery goes back to the player
 * through addItemToPlayerInventory. A nested Forge bus subscriber cancels left-click-block events
 * while a ScrewdriverItem is held.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.RedstoneLampBlock;
import dev.sam.keys_and_leds_core.block.interfaces.ILightable;
import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ScrewdriverItem extends Item implements IVanishable {

    public ScrewdriverItem(Properties properties) {
        super(properties);
    }

    /**
     * Puts the stack into the given hand when that hand's current stack passes func_190926_b.
     * Otherwise it offers the stack to field_71071_by.func_70441_a, and only when that returns
     * false it passes the stack to func_71019_a with false.
     */
    protected void addItemToPlayerInventory(PlayerEntity player, Hand hand, ItemStack stack) {
        if (player.func_184586_b(hand).func_190926_b()) {
            player.func_184611_a(hand, stack);
        } else if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
    }

    public @NotNull ActionResultType func_195939_a(@NotNull ItemUseContext use) {
        return screw(use);
    }

    protected ActionResultType screw(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        // state is read once, before any block reacts, so the BATTERY check and the new state
        // below are built from this snapshot even if IScrewable.screw changed the block.
        BlockState state = world.func_180495_p(pos);
        PlayerEntity player = use.func_195999_j();
        Block block = state.func_177230_c();
        Hand hand = use.func_221531_n();

        // A block can be both IScrewable and ILightable; both branches then run for the same use,
        // screw first.
        if (block instanceof IScrewable) {
            ((IScrewable) block).screw(use);
        }

        if (block instanceof ILightable) {
            if (block instanceof RedstoneLampBlock) {
                ((ILightable) block).light(use);
            } else {
                // A null player makes the use fail here even though IScrewable.screw above has
                // already run; redstone lamps never reach this check.
                if (player == null) return ActionResultType.FAIL;


                if (player.func_225608_bj_()) {
                    // With BATTERY true, the block is rewritten with BATTERY false, a battery item
                    // is given back unless field_75098_d is set, and then light runs; with BATTERY
                    // false nothing changes and the method still returns SUCCESS.
                    if (state.func_177230_c() instanceof ILightable && state.func_177229_b(ModBlockStateProperties.BATTERY)) {
                        world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.BATTERY, false));
                        if (!player.field_71075_bZ.field_75098_d) {
                            addItemToPlayerInventory(player, hand, new ItemStack(KeysAndLedsCore.ITEMS.get("single_cell_battery")));
                        }
                        ((ILightable) block).light(use);
                    }
                }
            }
        }

        // Reached for any other block too, including blocks that implement neither interface.
        return ActionResultType.SUCCESS;
    }

    @Mod.EventBusSubscriber(modid = "keys_and_leds_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
    protected static class ClientOnly {
        /**
         * Matching uses instanceof, so subclasses of ScrewdriverItem in the event's stack also
         * cancel the left click; other items are left alone.
         */
        @SubscribeEvent
        public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
            if (event.getItemStack().func_77973_b() instanceof ScrewdriverItem) {
                event.setCanceled(true);
            }
        }
    }
}
