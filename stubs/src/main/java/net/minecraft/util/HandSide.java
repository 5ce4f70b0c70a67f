// Stand-in for Minecraft 1.16.5 (not the real code): the left or the right arm.
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT
}
