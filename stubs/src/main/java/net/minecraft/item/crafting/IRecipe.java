// Stand-in for Minecraft 1.16.5 (not the real code): a recipe over an inventory.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory> {
    boolean func_77569_a(C inventory, World world);

    ItemStack func_77572_b(C inventory);

    boolean func_194133_a(int width, int height);

    ItemStack func_77571_b();

    /** What stays in the grid after crafting: each stack's container item. */
    default NonNullList<ItemStack> func_179532_b(C inventory) {
        NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inventory.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_77973_b().hasContainerItem(stack)) remaining.set(i, stack.func_77973_b().getContainerItem(stack));
        }
        return remaining;
    }

    default NonNullList<Ingredient> func_192400_c() { return NonNullList.func_191196_a(); }

    default boolean func_192399_d() { return false; }

    /**
     * This stub returns the empty stack, while Minecraft's default toast symbol is a crafting
     * table.
     */
    default ItemStack func_222128_h() { return ItemStack.field_190927_a; }

    ResourceLocation func_199560_c();

    IRecipeSerializer<?> func_199559_b();

    IRecipeType<?> func_222127_g();
}
