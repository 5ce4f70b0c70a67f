// Stand-in for Minecraft 1.16.5 (not the real code): a bow, shooting arrows.
package net.minecraft.item;

import net.minecraft.enchantment.IVanishable;
import java.util.function.Predicate;

public class BowItem extends ShootableItem implements IVanishable {
    public BowItem(Properties properties) { super(properties); }

    @Override
    public Predicate<ItemStack> func_220004_b() { return field_220007_a; }
}
