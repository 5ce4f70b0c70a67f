/*
 * A tiered hammer that treats ISmashable blocks specially. It claims them as its blocks, scales
 * func_150893_a's value for them, passes a smaller amount to func_222118_a when mining them, and
 * hands the break to the block's own smash method. A BreakSpeed handler swaps in the block's
 * getSmashSpeed when the main hand holds any HammerItem. As a container item the hammer leaves a
 * damaged copy of itself behind. Its main-hand attribute modifiers are built once in the
 * constructor and shared by every call.
 */
package dev.sam.keys_and_leds_core.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.keys_and_leds_core.block.interfaces.ISmashable;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class HammerItem extends TieredItem implements IVanishable {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public HammerItem(IItemTier tier, float attackDamageIn, float attackSpeedIn, Properties builder) {
        super(tier, builder);
        // The damage value is attackDamageIn plus the tier's func_200929_c(), so 5.0 with a tier
        // value of 2.0 gives 7.0. attackSpeedIn is used unchanged. Both are ADDITION modifiers
        // under the inherited ids field_111210_e and field_185050_h.
        float attackDamage = attackDamageIn + tier.func_200929_c();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builtModifiers = ImmutableMultimap.builder();
        builtModifiers.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builtModifiers.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier", attackSpeedIn, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builtModifiers.build();
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        // Works on a copy, so the input stack itself is left alone. The copy gets 1 passed to
        // func_96631_a with the item's field_77697_d. If that returns true, the empty stack is
        // returned; otherwise the copy is returned.
        ItemStack remainingStack = stack.func_77946_l();
        return remainingStack.func_96631_a(1, field_77697_d, null) ? ItemStack.field_190927_a : remainingStack;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        // Always true, so getContainerItem is asked for a remainder every time a hammer is used as
        // a crafting input.
        return true;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity enemy, LivingEntity player) {
        // Every hit passes 2 to func_222118_a, and the callback runs func_213361_c for the main
        // hand.
        stack.func_222118_a(2, player, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity living) {
        // The block is read from the entity's own world at pos, while the func_185887_b check uses
        // the state and world that were passed in.
        Block block = living.field_70170_p.func_180495_p(pos).func_177230_c();

        // An ISmashable block with nonzero func_185887_b passes 1. Everything else passes 2,
        // including an ISmashable block whose value is 0.0.
        if ((block instanceof ISmashable) && (state.func_185887_b(world, pos) != 0.0))
            stack.func_222118_a(1, living, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        else
            stack.func_222118_a(2, living, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        return true;
    }

    @Override
    public boolean func_150897_b(BlockState state) {
        Block block = state.func_177230_c();
        // Only ISmashable blocks return true.
        return block instanceof ISmashable;
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        Block block = state.func_177230_c();
        // For ISmashable blocks the inherited value v becomes (v + 4) * 2 - 4. So 1.0 becomes 6.0
        // and 2.0 becomes 8.0. Every other block gets a flat 1.0.
        if (block instanceof ISmashable)
            return ((super.func_150893_a(stack, state) + 4.0F) * 2.0F) - 4.0F;
        else
            return 1.0F;
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) {
        Block block = player.field_70170_p.func_180495_p(pos).func_177230_c();

        // Only ISmashable blocks reach smash(player, pos), and its result is returned as is. Other
        // blocks return false, so Forge carries on with the normal break.
        if (block instanceof ISmashable)
            return ((ISmashable) block).smash(player, pos);
        else
            return false;
    }

    @SubscribeEvent
    public void onSetSmashSpeed(PlayerEvent.BreakSpeed breakSpeed) {
        PlayerEntity player = breakSpeed.getPlayer();
        Item tool = player.func_184586_b(Hand.MAIN_HAND).func_77973_b();
        if (!(tool instanceof HammerItem)) {
            return;
        }

        World world = player.field_70170_p;
        BlockPos pos = breakSpeed.getPos();
        Block block = world.func_180495_p(pos).func_177230_c();

        if (!(block instanceof ISmashable)) {
            return;
        }

        breakSpeed.setNewSpeed(((ISmashable) block).getSmashSpeed(breakSpeed));
    }

    /**
     * A static copy of the instance handler's checks, so it can be subscribed through the class
     * without an item instance.
     */
    public static class SpeedEvent implements InGameEventHandler {
        @SubscribeEvent
        public static void onSetSmashSpeed(PlayerEvent.BreakSpeed breakSpeed) {
            PlayerEntity player = breakSpeed.getPlayer();
            Item tool = player.func_184586_b(Hand.MAIN_HAND).func_77973_b();
            if (!(tool instanceof HammerItem)) {
                return;
            }

            World world = player.field_70170_p;
            BlockPos pos = breakSpeed.getPos();
            Block block = world.func_180495_p(pos).func_177230_c();

            if (!(block instanceof ISmashable)) {
                return;
            }

            breakSpeed.setNewSpeed(((ISmashable) block).getSmashSpeed(breakSpeed));
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        // Only the main hand gets the prebuilt modifiers; every other slot falls back to the
        // inherited ones.
        return equipmentSlot == EquipmentSlotType.MAINHAND ? defaultModifiers : super.func_111205_h(equipmentSlot);
    }

    @Override
    public int func_77619_b() {
        // Returns the constant 1 for every hammer, whatever its tier.
        return 1;
    }
}
