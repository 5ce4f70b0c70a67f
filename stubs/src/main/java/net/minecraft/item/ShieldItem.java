// Stand-in for Minecraft 1.16.5 (not the real code): a shield.
package net.minecraft.item;

import net.minecraft.enchantment.IVanishable;

public class ShieldItem extends Item implements IVanishable {
    public ShieldItem(Properties properties) { super(properties); }
}
