// Stand-in for Minecraft 1.16.5 (not the real code): entity type tags (data/<ns>/tags/entity_types).
package net.minecraft.tags;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.Tags;

public class EntityTypeTags {
    private static final TagRegistry<EntityType<?>> REGISTRY = new TagRegistry<>("entity_types", Registry.field_212629_r);

    public static Tags.IOptionalNamedTag<EntityType<?>> createOptional(ResourceLocation name) { return REGISTRY.create(name); }
}
