/*
 * Defines an alloy furnace recipe whose data lives in the NBT compound passed to the Recipe base.
 * Results are read from that compound on each call. One override marks the recipe as special, and
 * the other returns a stack of the registered alloy_furnace block.
 */
package dev.sam.keys_and_leds_core.recipe;

import dev.garvafen.ihatecores.registration.recipes.Recipe;
import dev.garvafen.ihatecores.registration.recipes.RecipeUtil;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block_entities.AlloyFurnaceBlockEntity;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;

@MethodsReturnNonnullByDefault
public class AlloyFurnaceRecipe extends Recipe<AlloyFurnaceBlockEntity> {
    public AlloyFurnaceRecipe(IRecipeSerializer<?> serializer, CompoundNBT nbt) {
        super(serializer, nbt);
    }

    public NonNullList<ItemStack> getResults() {
        // Only compound entries of the results list are read, and RecipeUtil turns them into item
        // stacks.
        ListNBT results = nbt.func_150295_c("results", NbtTypes.COMPOUND.get());
        return RecipeUtil.itemsFromNbt(results);
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    @Override
    public ItemStack func_222128_h() {
        // The registry lookup is cast to IItemProvider so the block can build an ItemStack.
        return new ItemStack((IItemProvider) KeysAndLedsCore.BLOCKS.get("alloy_furnace"));
    }
}
