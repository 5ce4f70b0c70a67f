// Stand-in for Minecraft 1.16.5 (not the real code): a test for recipe inputs (any of some items or an item tag).
package net.minecraft.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class Ingredient implements Predicate<ItemStack> {
    private final List<IItemList> lists;
    private ItemStack[] matchingStacks;

    protected Ingredient(Stream<? extends IItemList> lists) { this.lists = lists.collect(Collectors.toList()); }

    public ItemStack[] func_193365_a() {
        if (matchingStacks == null) matchingStacks = lists.stream().flatMap(list -> list.func_199799_a().stream()).toArray(ItemStack[]::new);
        return matchingStacks;
    }

    /** Same item as one of the matching stacks; an ingredient of nothing matches only the empty stack. */
    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        ItemStack[] stacks = func_193365_a();
        if (stacks.length == 0) return stack.func_190926_b();
        for (ItemStack match : stacks) if (match.func_77973_b() == stack.func_77973_b()) return true;
        return false;
    }

    /**
     * Minecraft drops empty stacks in both of these factories. In this stub they stay, and since
     * an empty stack's item is air, the ingredient then also matches empty stacks.
     */
    public static Ingredient func_199804_a(IItemProvider... items) { return new Ingredient(Arrays.stream(items).map(item -> new SingleItemList(new ItemStack(item)))); }

    public static Ingredient func_193369_a(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).map(SingleItemList::new)); }

    /** {"item":"ns:id"}, {"tag":"ns:tag"} or an array of those. */
    public static Ingredient func_199802_a(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return new Ingredient(Stream.of(list(json.getAsJsonObject())));
        if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        // An empty array gives an ingredient of nothing here, which matches only the empty stack.
        // Minecraft throws a JsonSyntaxException for an empty item array.
        List<IItemList> lists = new ArrayList<>();
        for (JsonElement element : (JsonArray) json) lists.add(list(element.getAsJsonObject()));
        return new Ingredient(lists.stream());
    }

    private static IItemList list(JsonObject json) {
        if (json.has("item") && json.has("tag")) throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) return new SingleItemList(new ItemStack(ShapedRecipe.item(json.get("item").getAsString())));
        if (json.has("tag")) return new TagList(ItemTags.func_199903_a().func_241834_b(new ResourceLocation(json.get("tag").getAsString())));
        throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
    }

    public interface IItemList {
        Collection<ItemStack> func_199799_a();
    }

    public static class SingleItemList implements IItemList {
        private final ItemStack stack;

        public SingleItemList(ItemStack stack) { this.stack = stack; }

        @Override
        public Collection<ItemStack> func_199799_a() { return Collections.singleton(stack); }
    }

    public static class TagList implements IItemList {
        private final ITag<Item> tag;

        public TagList(ITag<Item> tag) { this.tag = tag; }

        @Override
        public Collection<ItemStack> func_199799_a() { return tag.func_230236_b_().stream().map(ItemStack::new).collect(Collectors.toList()); }
    }
}
