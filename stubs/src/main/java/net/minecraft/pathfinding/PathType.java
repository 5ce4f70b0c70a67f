// Stand-in for Minecraft 1.16.5 (not the real code): what a mob's path goes through.
package net.minecraft.pathfinding;

public enum PathType {
    LAND, WATER, AIR
}
