// Stand-in for Minecraft 1.16.5 (not the real code): a trident.
package net.minecraft.item;

import net.minecraft.enchantment.IVanishable;

public class TridentItem extends Item implements IVanishable {
    public TridentItem(Properties properties) { super(properties); }
}
