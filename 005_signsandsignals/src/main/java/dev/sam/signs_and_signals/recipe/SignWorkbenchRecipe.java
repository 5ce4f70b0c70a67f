/*
 * Defines a recipe whose data lives in an NBT compound handed to the base Recipe class. Its
 * outputs come from a results list of compounds, which RecipeUtil turns into item stacks.
 */
package dev.sam.signs_and_signals.recipe;

import dev.garvafen.ihatecores.registration.recipes.Recipe;
import dev.garvafen.ihatecores.registration.recipes.RecipeUtil;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.tileentity.SignWorkbenchBlockEntity;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

@MethodsReturnNonnullByDefault
public class SignWorkbenchRecipe extends Recipe<SignWorkbenchBlockEntity> {

    public SignWorkbenchRecipe(IRecipeSerializer<?> serializer, CompoundNBT nbt) {
        // The raw cast lets a wildcard serializer satisfy the base constructor's parameter type.
        super((IRecipeSerializer) serializer, nbt);
    }

    public NonNullList<ItemStack> getResults() {
        // A missing results key, or one holding a list of another tag type, yields an empty list
        // and so no results.
        ListNBT results = nbt.func_150295_c("results", NbtTypes.COMPOUND.get());
        return RecipeUtil.itemsFromNbt(results);
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    @Override
    public ItemStack func_222128_h() {
        return new ItemStack(SignsAndSignals.BLOCKS.get("sign_workbench"));
    }

}
