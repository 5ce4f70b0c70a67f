// Stand-in for Minecraft 1.16.5 (not the real code): the game difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
