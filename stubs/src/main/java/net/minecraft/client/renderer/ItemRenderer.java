// Stand-in for Minecraft 1.16.5 (not the real code): draws item stacks in GUIs (drawing is a no-op here).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public void func_180450_b(ItemStack stack, int x, int y) {}

    public void func_175042_a(ItemStack stack, int x, int y) {}

    /** Count and durability drawn over the stack. */
    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {}
}
