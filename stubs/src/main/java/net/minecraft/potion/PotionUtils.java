// Stand-in for Minecraft 1.16.5 (not the real code): reads the potion a stack holds from its "Potion" tag.
package net.minecraft.potion;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class PotionUtils {
    public static Potion func_185191_c(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        return Potion.func_185168_a(tag == null ? "" : tag.func_74779_i("Potion"));
    }
}
