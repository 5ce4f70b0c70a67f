// Stand-in for Minecraft 1.16.5 (not the real code): saved map data (maps are not used by the mods).
package net.minecraft.world.storage;

public class MapData {
}
