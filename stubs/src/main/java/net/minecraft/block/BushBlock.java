// Stand-in for Minecraft 1.16.5 (not the real code): a plant block.
package net.minecraft.block;

public class BushBlock extends Block {
    public BushBlock(AbstractBlock.Properties properties) { super(properties); }
}
