// Stand-in for Minecraft 1.16.5 (not the real code): sound volume groups.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS,
    PLAYERS
}
