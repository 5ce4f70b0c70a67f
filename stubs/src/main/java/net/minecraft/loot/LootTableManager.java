// Stand-in for Minecraft 1.16.5 (not the real code): the loot tables of data/<ns>/loot_tables/**.json on the classpath,
// read on first use and rolled for a block state as far as the mods' tables go: pools of item entries, block_state_property
// conditions (on a pool, an entry or a function) and set_count functions.
package net.minecraft.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.tags.ClasspathData;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class LootTableManager {
    private static Map<ResourceLocation, List<JsonObject>> tables;

    /** The stacks the table gives for the state (none when there is no such table): per roll, each entry whose conditions hold. */
    public static synchronized List<ItemStack> roll(ResourceLocation id, BlockState state) {
        if (tables == null) tables = ClasspathData.read("loot_tables");
        List<ItemStack> stacks = new ArrayList<>();
        List<JsonObject> files = tables.get(id);
        if (files == null) return stacks;
        for (JsonElement element : files.get(files.size() - 1).getAsJsonArray("pools")) {
            JsonObject pool = element.getAsJsonObject();
            if (!holds(pool, state)) continue;
            for (int roll = 0; roll < pool.get("rolls").getAsInt(); roll++) {
                for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryElement.getAsJsonObject();
                    if (!holds(entry, state)) continue;
                    int count = 1;
                    if (entry.has("functions")) for (JsonElement function : entry.getAsJsonArray("functions"))
                        if (holds(function.getAsJsonObject(), state)) count = function.getAsJsonObject().get("count").getAsInt();
                    stacks.add(new ItemStack(Registry.field_212630_s.func_82594_a(new ResourceLocation(entry.get("name").getAsString())), count));
                }
            }
        }
        return stacks;
    }

    /** True when, for each condition, the state is of the condition's block and has the property values it names. */
    private static boolean holds(JsonObject object, BlockState state) {
        if (!object.has("conditions")) return true;
        for (JsonElement element : object.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            if (Registry.field_212618_g.func_82594_a(new ResourceLocation(condition.get("block").getAsString())) != state.func_177230_c()) return false;
            for (Map.Entry<String, JsonElement> value : condition.getAsJsonObject("properties").entrySet()) {
                Property<?> property = state.func_177230_c().func_176194_O().func_185920_a(value.getKey());
                if (property == null || !property.func_185929_b(value.getValue().getAsString()).equals(Optional.of(state.func_177229_b(property)))) return false;
            }
        }
        return true;
    }
}
