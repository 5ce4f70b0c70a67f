package dev.garvafen.ihatecores.registration.containers;

import dev.garvafen.ihatecores.registration.containers.inventory.IHasDrops;
import dev.garvafen.ihatecores.registration.recipes.CraftingResult;
import dev.garvafen.ihatecores.registration.recipes.CustomIngredient;
import dev.garvafen.ihatecores.registration.recipes.INbtRecipe;
import dev.garvafen.ihatecores.registration.recipes.IngredientData;
import dev.garvafen.ihatecores.registration.recipes.IngredientList;
import dev.garvafen.ihatecores.util.nbt.FormattedCompoundNBT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public interface IRecipeContainer<R extends IRecipe<I>, I extends IInventory> extends IHasDrops {

    //Get static recipe list
    static <R extends IRecipe<I>, I extends IInventory> List<R> getAllRecipes(IRecipeType<R> type, World world) {
        return world.func_199532_z().func_241447_a_(type);
    }

    static <R extends IRecipe<I>, I extends IInventory> List<R> getRecipes(IRecipeType<R> type, World world,
                                                                           Predicate<R> matches) {
        return world.func_199532_z().func_241447_a_(type).stream().filter(matches).collect(Collectors.toList());
    }

    //Utility methods for testing slot contents against recipe inventories
    //shaped test
    static <R extends IRecipe<I>, I extends IInventory> boolean matchesShapedRecipe(R recipe, List<? extends Slot> slots) {
        IngredientList<CustomIngredient> ingredients = IngredientData.filterIngredients(recipe.func_192400_c());
        ingredients = ingredients.matchSize(slots.size(), IngredientData.empty().toIngredient());

        boolean matches = true;

        for(int i = 0; i < slots.size(); i++)
            if(!ingredients.get(i).test(slots.get(i).func_75211_c())) {
                matches = false;
                break;
            }

        return matches;
    }

    //shapeless test
    static <R extends IRecipe<I>, I extends IInventory> boolean matchesShapelessRecipe(R recipe, List<? extends Slot> slots) {
        return !pairShapelessIngredients(recipe, slots).contains(null);
    }

    //shapeless pairing: each ingredient takes the first slot it matches that no other took, so one stack
    //cannot satisfy two ingredients; the list holds the ingredients in slot order, null where none matched
    static <R extends IRecipe<I>, I extends IInventory> List<CustomIngredient> pairShapelessIngredients(R recipe, List<? extends Slot> slots) {
        IngredientList<CustomIngredient> ingredients = IngredientData.filterIngredients(recipe.func_192400_c());
        ingredients = ingredients.matchSize(slots.size(), IngredientData.empty().toIngredient());
        List<CustomIngredient> paired = new ArrayList<>(Collections.nCopies(slots.size(), null));

        for(CustomIngredient ingredient : ingredients)
            for(int j = 0; j < slots.size(); j++)
                if(paired.get(j) == null && ingredient.test(slots.get(j).func_75211_c())) {
                    paired.set(j, ingredient);
                    break;
                }

        return paired;
    }

    //Ingredient slots
    List<? extends Slot> getIngredientSlots();

    //Result slot
    Slot getResultSlot();

    //Returns true if recipe matches slots
    default boolean matchesRecipe(R recipe) {
        List<? extends Slot> slots = getIngredientSlots();
        return isShapeless(recipe) ? matchesShapelessRecipe(recipe, slots) : matchesShapedRecipe(recipe, slots);
    }

    //Returns true if the recipe's NBT data names it shapeless
    static boolean isShapeless(IRecipe<?> recipe) {
        Optional<CompoundNBT> data = INbtRecipe.tryGet(recipe).map(INbtRecipe::getData);
        if(data.isPresent()) {
            // Keys are lowercased and stripped of underscores, so "subType" and "sub_type" both
            // read as "subtype".
            Function<String, String> formatter = key -> key.toLowerCase().replace("_", "");
            FormattedCompoundNBT formatted = FormattedCompoundNBT.format(data.get(), formatter);
            return formatted.func_74779_i("subtype").equals("shapeless");
        }

        // Recipes without NBT data, or with any other subtype, are matched as shaped.
        return false;
    }

    //Assembled recipe
    ItemStack assembleRecipe(R recipe);

    //Recipe management
    default List<R> getRecipes() {
        // Recipes are looked up in the player's world, keeping only those whose ingredients match
        // the current slots.
        return getRecipes(getRecipeType(), getPlayer().field_70170_p, this::matchesRecipe);
    }

    //Actual crafting code
    default CraftingResult craftRecipe(@Nullable R recipe) {
        // The result slot is set first, so a null recipe also clears any previous result.
        setItemInSlot(getResultSlot(), recipe == null ? ItemStack.field_190927_a : assembleRecipe(recipe));
        if (recipe == null) return CraftingResult.failure();

        List<? extends Slot> ingredientSlots = getIngredientSlots();
        List<CustomIngredient> ingredients = isShapeless(recipe) ? pairShapelessIngredients(recipe, ingredientSlots) : IngredientData.filterIngredients(recipe.func_192400_c());
        List<CraftingResult.RemainderInfo> remainders = new ArrayList<>();

        // Ingredients and slots are paired by position (a shapeless recipe's ingredients lined up
        // with the slots they matched), and only up to the shorter of the two lists, so the
        // remainders come in slot order.
        for(int i = 0; i < ingredients.size() && i < ingredientSlots.size(); i++)
            remainders.add(ingredients.get(i).craft(ingredientSlots.get(i).func_75211_c()));

        return CraftingResult.success(remainders);
    }

    default CraftingResult craftRecipe() {
        List<R> recipes = getRecipes();
        int size = recipes.size();

        // With no matching recipe the result slot is cleared; returning here also keeps
        // validateSelectedRecipe from dividing by zero.
        if (size == 0)
            return craftRecipe(null);

        // The wrapped index is stored back, so the selection stays in range between calls.
        setSelectedRecipe(validateSelectedRecipe(getSelectedRecipe(), size));
        int index = getSelectedRecipe();

        return craftRecipe(recipes.get(index));
    }

    //Get recipe type
    IRecipeType<R> getRecipeType();

    //Get selected recipe index
    int getSelectedRecipe();

    //Set selected recipe index
    void setSelectedRecipe(int index);

    /**
     * Wraps any index into 0 to size-1. With size 3: 4 gives 1, -1 gives 2, -2 gives 1, -3 gives
     * 0, and -4 gives 2.
     */
    default int validateSelectedRecipe(int index, int size) {
        return index < 0
                ? size - 1 - Math.abs(index - size + 1) % size
                : Math.abs(index) % size;
    }

    //Get player
    PlayerEntity getPlayer();

    //Set item in slot, syncing it to the client on the server side
    default void setItemInSlot(Slot slot, ItemStack stack) {
        PlayerEntity player = getPlayer();
        int index = slot.getSlotIndex();

        // A negative slot index skips the packet. The packet targets the player's currently open
        // container id.
        if (player instanceof ServerPlayerEntity && index >= 0)
            ((ServerPlayerEntity)player).field_71135_a.func_147359_a(
                    new SSetSlotPacket(player.field_71070_bA.field_75152_c, slot.field_75222_d, stack));

        // The inventory is written on both the client and the server side.
        slot.field_75224_c.func_70299_a(index, stack);
    }
}
