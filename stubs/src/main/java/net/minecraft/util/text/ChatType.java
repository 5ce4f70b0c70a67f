// Stand-in for Minecraft 1.16.5 (not the real code): where a chat message shows.
package net.minecraft.util.text;

public enum ChatType {
    CHAT,
    SYSTEM,
    GAME_INFO
}
