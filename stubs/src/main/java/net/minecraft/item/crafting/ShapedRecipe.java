// Stand-in for Minecraft 1.16.5 (not the real code): only the JSON result reader of shaped recipes.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ShapedRecipe {
    /** {"item":"ns:id","count":n}. */
    public static ItemStack func_199798_a(JsonObject json) {
        return new ItemStack(item(json.get("item").getAsString()), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    static Item item(String id) {
        Item item = Registry.field_212630_s.func_82594_a(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }
}
