// Stand-in for Minecraft 1.16.5 (not the real code): a container whose recipes the recipe book can fill in.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeBookCategory;
import net.minecraft.item.crafting.RecipeItemHelper;

public abstract class RecipeBookContainer<C extends IInventory> extends Container {
    public RecipeBookContainer(ContainerType<?> type, int id) { super(type, id); }

    public abstract void func_201771_a(RecipeItemHelper helper);

    public abstract void func_201768_e();

    public abstract boolean func_201769_a(IRecipe<? super C> recipe);

    public abstract int func_201767_f();

    public abstract int func_201770_g();

    public abstract int func_201772_h();

    public abstract int func_203721_h();

    public abstract RecipeBookCategory func_241850_m();
}
