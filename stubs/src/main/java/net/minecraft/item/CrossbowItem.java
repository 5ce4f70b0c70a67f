// Stand-in for Minecraft 1.16.5 (not the real code): a crossbow, shooting arrows.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.enchantment.IVanishable;

public class CrossbowItem extends ShootableItem implements IVanishable {
    public CrossbowItem(Properties properties) { super(properties); }

    @Override
    public Predicate<ItemStack> func_220004_b() { return field_220007_a; }
}
