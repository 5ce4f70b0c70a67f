// Stand-in for Minecraft 1.16.5 (not the real code): a pressure plate.
package net.minecraft.block;

public class PressurePlateBlock extends Block {
    public PressurePlateBlock(Sensitivity sensitivity, AbstractBlock.Properties properties) { super(properties); }

    public enum Sensitivity { EVERYTHING, MOBS }
}
