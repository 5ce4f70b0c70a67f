/*
 * Models a recipe whose whole state is one compound tag: the id, type, result and ingredients are
 * read from its "id", "type", "result" and "ingredients" keys on each call rather than cached. The
 * nested Serializer builds that compound from recipe JSON or a network buffer. It then hands the
 * compound to a factory that constructs the concrete recipe, passing itself along so the recipe
 * can report its serializer. Matching and assembling go to the inventory's matchesRecipe and
 * assembleRecipe, so the inventory type holds the crafting logic.
 */
package dev.garvafen.ihatecores.registration.recipes;

import com.google.gson.JsonObject;

import dev.garvafen.ihatecores.registration.block_entities.IRecipeInventory;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;

import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class Recipe<I extends IInventory & IRecipeInventory<? extends Container, ? extends Recipe<I>>> implements INbtRecipe<I> {

    /**
     * Set by the factory binding in Serializer's constructor and returned unchanged by
     * func_199559_b.
     */
    protected final IRecipeSerializer<?> serializer;
    protected CompoundNBT nbt;

    public Recipe(IRecipeSerializer<?> serializer, CompoundNBT nbt) {
        this.serializer = serializer;
        this.nbt = nbt;
        // Only compounds carrying the "validate" flag are checked here. Serializer.recipeFromJson
        // sets it, so a JSON recipe that fails isValidNbt throws IllegalStateException while it is
        // being built.
        if (nbt.func_74767_n("validate"))
            validateNbt();
    }

    @Override
    public CompoundNBT getData() {
        return nbt;
    }

    /**
     * Ingredients are not part of this check, so a compound with no "ingredients" key can still
     * pass.
     */
    public boolean isValidNbt() {
        return !nbt.isEmpty() &&
                !nbt.func_74779_i("type").equals("") &&
                !nbt.func_74779_i("id").equals("") &&
                !nbt.func_74775_l("result").isEmpty();
    }

    public void validateNbt() {
        if (!isValidNbt())
            throw new IllegalStateException("Invalid Recipe NBT");
    }

    @Override
    public ResourceLocation func_199560_c() {
        return new ResourceLocation(nbt.func_74779_i("id"));
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        // Looks the "type" string up in the registry RecipeMap.putCustom registers into, so the
        // string must equal the id of a registered name. The assert catches a miss only when
        // assertions are enabled.
        IRecipeType<?> type = Registry.field_218367_H.func_82594_a(new ResourceLocation(nbt.func_74779_i("type")));
        assert type != null;
        return type;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        ListNBT list = nbt.func_150295_c("ingredients", NbtTypes.COMPOUND.get());
        return IngredientData.getIngredientsFromNbt(list);
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.func_199557_a(nbt.func_74775_l("result"));
    }

    //region Recipe Interface

    protected <R extends IRecipe<?>> R getRecipe() {
        // Unchecked cast: the caller's expected type picks R, so the inventory methods receive
        // this object typed as whatever recipe type they declare.
        return (R)this;
    }

    @Override
    @Deprecated
    public boolean func_77569_a(I inventory, @Nonnull World world) {
        // The World argument is ignored; whether the recipe fits is decided entirely by the
        // inventory.
        return inventory.matchesRecipe(getRecipe());
    }

    @Override
    @Deprecated
    public ItemStack func_77572_b(I inventory) {
        return inventory.assembleRecipe(getRecipe());
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Returns true for every width and height, so no size limit is applied.
        return true;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return serializer;
    }

    public static class Serializer<I extends IInventory & IRecipeInventory<? extends Container, ? extends Recipe<I>>>
            extends RecipeSerializer<Recipe<I>> {

        protected final Function<CompoundNBT, Recipe<I>> recipeFromNbt;

        public Serializer(BiFunction<IRecipeSerializer<?>, CompoundNBT, Recipe<I>> recipeFromNbt) {
            // Binds this serializer as the factory's first argument, so every recipe it builds
            // stores and reports the serializer that created it.
            this.recipeFromNbt = nbt -> recipeFromNbt.apply(this, nbt);
        }

        @Override
        public Recipe<I> recipeFromJson(ResourceLocation id, JsonObject json) {
            CompoundNBT nbt = new CompoundNBT();
            // Order matters here. The JSON content goes in first, then "id" overwrites any JSON
            // value, and a default serialized stack fills "result" only when the JSON had none.
            // "validate" is set last, so the constructor checks the finished compound.
            nbt.func_197643_a(RecipeUtil.nbtFromJson(json));
            nbt.func_74778_a("id", id.toString());
            if (!nbt.func_74764_b("result"))
                nbt.func_218657_a("result", ItemStack.field_190927_a.serializeNBT());
            nbt.func_74757_a("validate", true);
            return recipeFromNbt.apply(nbt);
        }

        @Override
        public Recipe<I> recipeFromNetwork(ResourceLocation id, PacketBuffer buffer) {
            CompoundNBT nbt = buffer.func_150793_b();
            assert nbt != null;
            // The id passed in replaces whatever "id" the buffer carried, while every other key is
            // used as read.
            nbt.func_74778_a("id", id.toString());
            return recipeFromNbt.apply(nbt);
        }

        @Override
        public void recipeToNetwork(PacketBuffer buffer, Recipe<I> recipe) {
            // Sends the recipe's entire compound, so the receiving side rebuilds the recipe from
            // the same keys.
            buffer.func_150786_a(recipe.nbt);
        }
    }

    //endregion
}
