// Stand-in for Minecraft 1.16.5 (not the real code): the generation steps a biome's features run in.
package net.minecraft.world.gen;

public class GenerationStage {
    public enum Decoration {
        UNDERGROUND_ORES,
        VEGETAL_DECORATION
    }
}
