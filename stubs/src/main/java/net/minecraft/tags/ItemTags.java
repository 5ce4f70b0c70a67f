// Stand-in for Minecraft 1.16.5 (not the real code): item tags (data/<ns>/tags/items).
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.Tags;

public class ItemTags {
    private static final TagRegistry<Item> REGISTRY = new TagRegistry<>("items", Registry.field_212630_s);

    public static ITagCollection<Item> func_199903_a() { return REGISTRY; }

    public static Tags.IOptionalNamedTag<Item> createOptional(ResourceLocation name) { return REGISTRY.create(name); }
}
