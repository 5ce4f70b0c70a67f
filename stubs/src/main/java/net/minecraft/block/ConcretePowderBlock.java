// Stand-in for Minecraft 1.16.5 (not the real code): concrete powder.
package net.minecraft.block;

public class ConcretePowderBlock extends FallingBlock {
    public ConcretePowderBlock(AbstractBlock.Properties properties) { super(properties); }
}
