// Stand-in for Forge (not the real code): a block that is planted on soil.
package net.minecraftforge.common;

public interface IPlantable {
}
