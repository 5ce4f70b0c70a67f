/*
 * Handles two interactions with switch stand blocks, and both handlers act only when
 * world.field_72995_K is false. Right-clicking with a dye on the MAIN part of a SwitchStandColored
 * writes the dye's colour into TARGET_COLOR and spends one dye. Breaking any part of a
 * GenericSwitchStand removes the MAIN block together with the RIGHT_POS and LEFT_POS parts beside
 * it. Neither handler cancels its event.
 */
package dev.sam.signs_and_signals.event;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.signs_and_signals.block.GenericSwitchStand;
import dev.sam.signs_and_signals.block.SwitchStandColored;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.SwitchStand;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.DyeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModEvents implements InGameEventHandler {

    /**
     * The item type is read from the event's stack, but the dye is taken from the player's stack
     * for that hand. Example: right-clicking with red dye on a MAIN stand whose TARGET_COLOR is
     * white sets it to red and, unless func_184812_l_() is true, leaves one fewer dye; a second
     * click with red returns at the equality check and keeps the dye.
     */
    @SubscribeEvent
    public static void dyeEvent(PlayerInteractEvent.RightClickBlock dyeEvent) {
        Item item = dyeEvent.getItemStack().func_77973_b();
        World world = dyeEvent.getWorld();
        BlockPos pos = dyeEvent.getPos();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        PlayerEntity player = dyeEvent.getPlayer();
        Hand hand = dyeEvent.getHand();
        ItemStack stack = player.func_184586_b(hand);

        if (item instanceof DyeItem && block instanceof SwitchStandColored && state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.MAIN && player.func_213453_ef() && !world.field_72995_K) {
            DyeColor color = DyeColor.getColor(stack);
            // getColor gives null for a stack with no dye colour. An unchanged colour returns
            // before the state is written, so no dye is spent.
            if (color == null || color == state.func_177229_b(ModBlockStateProperties.TARGET_COLOR)) return;
            world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.TARGET_COLOR, color));

            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
        }
    }

    @SubscribeEvent
    public static void breakEvent(BlockEvent.BreakEvent breakEvent) {
        PlayerEntity player = breakEvent.getPlayer();
        World world = player.field_70170_p;
        BlockPos pos = breakEvent.getPos();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        if (block instanceof GenericSwitchStand) {
            if (!world.field_72995_K) {
                Direction direction = state.func_177229_b(BlockStateProperties.field_208157_J);

                // A side part finds MAIN by stepping one block the reverse way from how the sides
                // are found below. RIGHT_POS steps by func_176735_f() and LEFT_POS by
                // func_176746_e(). Example: breaking a right part at p puts mainPos one
                // func_176735_f step from p, and rightPos then lands back on p.
                BlockPos mainPos = pos;
                if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.RIGHT_POS) {
                    mainPos = pos.func_177972_a(direction.func_176735_f());
                }
                if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.LEFT_POS) {
                    mainPos = pos.func_177972_a(direction.func_176746_e());
                }
                BlockPos rightPos = mainPos.func_177972_a(direction.func_176746_e());
                BlockPos leftPos = mainPos.func_177972_a(direction.func_176735_f());

                // Neighbour states are read before any block is removed. A side is removed only if
                // it is a GenericSwitchStand with the matching RIGHT_POS or LEFT_POS value, so
                // unrelated blocks beside MAIN are left alone.
                BlockState rightState = world.func_180495_p(rightPos);
                BlockState leftState = world.func_180495_p(leftPos);
                Block rightBlock = rightState.func_177230_c();
                Block leftBlock = leftState.func_177230_c();

                // The flag passed with mainPos is true only when the broken block was a side part,
                // while both sides are removed with false.
                world.func_225521_a_(mainPos, state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) != SwitchStand.MAIN, player);
                if (rightBlock instanceof GenericSwitchStand && rightState.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.RIGHT_POS) {
                    world.func_225521_a_(rightPos, false, player);
                }
                if (leftBlock instanceof GenericSwitchStand && leftState.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.LEFT_POS) {
                    world.func_225521_a_(leftPos, false, player);
                }

                if (player.func_184812_l_()) return;
                state.func_177230_c().func_180657_a(world, player, pos, state, null, ItemStack.field_190927_a);
            }
        }
    }
}
