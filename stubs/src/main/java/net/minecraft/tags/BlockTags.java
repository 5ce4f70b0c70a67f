// Stand-in for Minecraft 1.16.5 (not the real code): block tags (data/<ns>/tags/blocks).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.Tags;

public class BlockTags {
    private static final TagRegistry<Block> REGISTRY = new TagRegistry<>("blocks", Registry.field_212618_g);
    public static final ITag.INamedTag<Block> field_206952_E = REGISTRY.create(new ResourceLocation("leaves"));
    public static final ITag.INamedTag<Block> field_200031_h = REGISTRY.create(new ResourceLocation("logs"));
    public static final ITag.INamedTag<Block> field_226149_I_ = REGISTRY.create(new ResourceLocation("flowers"));
    public static final ITag.INamedTag<Block> field_219747_F = REGISTRY.create(new ResourceLocation("beds"));
    public static final ITag.INamedTag<Block> field_200029_f = REGISTRY.create(new ResourceLocation("doors"));

    public static Tags.IOptionalNamedTag<Block> createOptional(ResourceLocation name) { return REGISTRY.create(name); }
}
