// Stand-in for Minecraft 1.16.5 (not the real code): the composter and its item -> chance table.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IItemProvider;

public class ComposterBlock extends Block {
    public static final Map<IItemProvider, Float> field_220299_b = new HashMap<>();

    public ComposterBlock(AbstractBlock.Properties properties) { super(properties); }
}
