// Stand-in for Minecraft 1.16.5 (not the real code): which characters may be typed into text.
package net.minecraft.util;

public class SharedConstants {
    public static boolean func_71566_a(char character) {
        return character != 167 && character >= ' ' && character != 127;
    }

    public static String func_71565_a(String input) {
        StringBuilder allowed = new StringBuilder();
        for (char c : input.toCharArray()) if (func_71566_a(c)) allowed.append(c);
        return allowed.toString();
    }
}
