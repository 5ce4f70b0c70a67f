// Stand-in for Forge (not the real code): Forge's common tags (forge:*).
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;

public class Tags {
    public static class Blocks {
        public static final IOptionalNamedTag<Block> DIRT = BlockTags.createOptional(new ResourceLocation("forge", "dirt"));
    }

    public interface IOptionalNamedTag<T> extends ITag.INamedTag<T> {
    }
}
