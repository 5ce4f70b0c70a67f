// Stand-in for Minecraft 1.16.5 (not the real code): the scoreboard (nothing on it here).
package net.minecraft.scoreboard;

public class Scoreboard {
}
