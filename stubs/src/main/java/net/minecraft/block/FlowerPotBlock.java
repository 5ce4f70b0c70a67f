// Stand-in for Minecraft 1.16.5 (not the real code): a flower pot holding a plant (or nothing).
package net.minecraft.block;

public class FlowerPotBlock extends Block {
    public FlowerPotBlock(Block flower, AbstractBlock.Properties properties) { super(properties); }
}
