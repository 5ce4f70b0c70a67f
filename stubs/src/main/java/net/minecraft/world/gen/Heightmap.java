// Stand-in for Minecraft 1.16.5 (not the real code): heightmap kinds a world answers the surface height for.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type {
        MOTION_BLOCKING_NO_LEAVES
    }
}
