// Stand-in for Minecraft 1.16.5 (not the real code): marks worn items that can take the curse of vanishing.
package net.minecraft.enchantment;

public interface IArmorVanishable extends IVanishable {
}
