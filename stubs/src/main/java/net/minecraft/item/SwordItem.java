// Stand-in for Minecraft 1.16.5 (not the real code): a sword, a tool of a tier.
package net.minecraft.item;

import net.minecraft.enchantment.IVanishable;

public class SwordItem extends TieredItem implements IVanishable {
    public SwordItem(IItemTier tier, Properties properties) { super(tier, properties); }
}
