/*
 * Converts recipe data between forms: ingredients and item stacks to and from compound tags,
 * recipe JSON to a compound, and compound tags back to JSON. There are two ingredient encodings.
 * ingredientToNbt writes each matching stack under "items", which ingredientFromNbt reads back,
 * while the *2 methods build a one-stack ingredient from a plain item entry read by itemFromNbt.
 * Recipe.Serializer uses nbtFromJson to turn recipe JSON into the compound a Recipe wraps.
 */
package dev.garvafen.ihatecores.registration.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.garvafen.ihatecores.util.nbt.FormattedCompoundNBT;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class RecipeUtil {

    //region Ingredient Nbt

    public static Ingredient ingredientFromNbt(CompoundNBT nbt) {
        // Reads back the "items" list written by ingredientToNbt as the matching stacks.
        return Ingredient.func_193369_a(nbt.func_150295_c("items", NbtTypes.COMPOUND.get()).stream()
                .map(tag -> ItemStack.func_199557_a((CompoundNBT) tag))
                .toArray(ItemStack[]::new));
    }

    public static CompoundNBT ingredientToNbt(Ingredient ingredient) {
        CompoundNBT nbt = new CompoundNBT();
        ItemStack[] items = ingredient.func_193365_a();
        // ingredientFromNbt never reads "size"; the number of stacks comes from the "items" list.
        nbt.func_74768_a("size", items.length);
        ListNBT list = new ListNBT();
        for (ItemStack item : items)
            list.add(item.serializeNBT());
        nbt.func_218657_a("items", list);
        return nbt;
    }

    public static NonNullList<Ingredient> ingredientsFromNbt(ListNBT list) {
        return list.stream()
                .map(nbt -> ingredientFromNbt((CompoundNBT) nbt))
                .collect(NonNullList::func_191196_a, List::add, List::addAll);
    }

    public static ListNBT ingredientsToNbt(NonNullList<Ingredient> ingredients) {
        return ingredients.stream()
                .map(RecipeUtil::ingredientToNbt)
                .collect(ListNBT::new, AbstractList::add, AbstractCollection::addAll);
    }

    //endregion
    //region Single Item Ingredient Nbt

    public static Ingredient ingredientFromNbt2(CompoundNBT nbt) {
        ItemStack stack = itemFromNbt(nbt);
        // Whatever "count" the entry gave, the call with 1 runs before the stack becomes the
        // ingredient's only match.
        stack.func_190920_e(1);
        return Ingredient.func_193369_a(stack);
    }

    public static NonNullList<Ingredient> ingredientsFromNbt2(ListNBT list) {
        return list.stream()
                .map(nbt -> ingredientFromNbt2((CompoundNBT) nbt))
                .collect(NonNullList::func_191196_a, List::add, List::addAll);
    }

    //endregion
    //region Item Nbt

    public static Item getItemFromRegistry(String item) {
        return Registry.field_212630_s.func_82594_a(new ResourceLocation(item));
    }

    public static ItemStack itemFromNbt(CompoundNBT nbt) {
        // The function passed to format lowercases a string and removes underscores, so
        // "Item_Data" becomes "itemdata". The keys read below are already in that form.
        FormattedCompoundNBT formatted = FormattedCompoundNBT.format(nbt, s -> s.toLowerCase().replace("_", ""));
        Item item = getItemFromRegistry(formatted.func_74779_i("item"));
        // When the "count" check against NbtTypes.INT fails, for example because the key is
        // absent, the stack gets a count of 1.
        int count = formatted.func_150297_b("count", NbtTypes.INT.get()) ? formatted.func_74762_e("count") : 1;
        ItemStack stack = new ItemStack(item, count);
        // The "data" entry is attached only when it passes the NbtTypes.COMPOUND check.
        if (formatted.func_150297_b("data", NbtTypes.COMPOUND.get()))
            stack.func_77982_d(formatted.func_74775_l("data"));
        return stack;
    }

    public static NonNullList<ItemStack> itemsFromNbt(ListNBT list) {
        return list.stream()
                .map(nbt -> itemFromNbt((CompoundNBT) nbt))
                .collect(NonNullList::func_191196_a, List::add, List::addAll);
    }

    //endregion
    //region Recipe Json Nbt

    public static ListNBT ingredientsFromJson(JsonArray array) {
        ListNBT list = new ListNBT();
        // Each JSON element goes through Ingredient's JSON reader and is stored in the "items"
        // form, so ingredientsFromNbt can rebuild it later.
        array.forEach(element -> list.add(ingredientToNbt(Ingredient.func_199802_a(element))));
        return list;
    }

    public static ListNBT itemsFromJson(JsonArray array) {
        ListNBT list = new ListNBT();
        // Each element must be a JSON object, since Gson's getAsJsonObject throws
        // IllegalStateException otherwise. The resulting stack is stored in serialized form.
        array.forEach(element -> list.add(ShapedRecipe.func_199798_a(element.getAsJsonObject()).serializeNBT()));
        return list;
    }

    public static CompoundNBT nbtFromJson(JsonObject json) {
        CompoundNBT nbt = new CompoundNBT();
        try {
            // The JSON is rendered as text and handed to JsonToNBT's text parser, so the result
            // follows that parser's rules rather than a field-by-field mapping.
            nbt = JsonToNBT.func_180713_a(json.toString());
        } catch (CommandSyntaxException e) {
            // On a parse error the trace is printed and the empty compound created above is
            // returned, so callers see no exception. In Recipe.Serializer the result then holds
            // only the keys it adds itself.
            e.printStackTrace();
        }
        return nbt;
    }

    //endregion
    //region Nbt Json Element

    public static JsonElement jsonElementFromNbt(INBT nbt) {
        if (nbt instanceof NumberNBT) {
            // Any numeric tag becomes a JSON number primitive that holds the tag's Number value.
            return new JsonPrimitive(((NumberNBT) nbt).func_209908_j());
        } else if (nbt instanceof StringNBT) {
            return new JsonPrimitive(nbt.func_150285_a_());
        } else if (nbt instanceof ListNBT) {
            return jsonArrayFromNbt((ListNBT) nbt);
        } else if (nbt instanceof CompoundNBT) {
            return jsonObjectFromNbt((CompoundNBT) nbt);
        }
        // Other tag kinds, such as the array tags, reach here and return null. Gson's add stores a
        // null as JsonNull in both arrays and objects.
        return null;
    }

    public static JsonArray jsonArrayFromNbt(ListNBT list) {
        // Element order is kept, and the addAll combiner is only used if the stream is parallel.
        return list.stream()
                .map(RecipeUtil::jsonElementFromNbt)
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    public static JsonObject jsonObjectFromNbt(CompoundNBT nbt) {
        JsonObject json = new JsonObject();
        // Each key maps to the converted value of its tag, recursing through nested lists and
        // compounds.
        nbt.func_150296_c().forEach(key -> {
            json.add(key, jsonElementFromNbt(nbt.func_74781_a(key)));
        });
        return json;
    }

    //endregion
}
