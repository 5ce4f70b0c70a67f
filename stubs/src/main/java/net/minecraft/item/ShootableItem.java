// Stand-in for Minecraft 1.16.5 (not the real code): an item that shoots ammunition found by its predicates.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

public abstract class ShootableItem extends Item {
    /** Arrows of any kind. */
    public static final Predicate<ItemStack> field_220007_a = stack -> stack.func_77973_b() instanceof ArrowItem;

    public ShootableItem(Properties properties) { super(properties); }

    /** Ammunition the item takes from the inventory. */
    public abstract Predicate<ItemStack> func_220004_b();

    /** Ammunition the item takes from the hands. */
    public Predicate<ItemStack> func_220006_d() { return func_220004_b(); }

    /** The ammunition held in a hand, off hand first, or the empty stack. */
    public static ItemStack func_220005_a(LivingEntity entity, Predicate<ItemStack> predicate) {
        if (predicate.test(entity.func_184586_b(Hand.OFF_HAND))) return entity.func_184586_b(Hand.OFF_HAND);
        return predicate.test(entity.func_184586_b(Hand.MAIN_HAND)) ? entity.func_184586_b(Hand.MAIN_HAND) : ItemStack.field_190927_a;
    }
}
