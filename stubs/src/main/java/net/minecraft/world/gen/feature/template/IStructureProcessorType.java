// Stand-in for Minecraft 1.16.5 (not the real code): the registered type of a structure processor.
package net.minecraft.world.gen.feature.template;

public interface IStructureProcessorType<P extends StructureProcessor> {
}
