// Stand-in for Minecraft 1.16.5 (not the real code): portal placement result (unused by the stand-in).
package net.minecraft.util;

public class TeleportationRepositioner {
    public static class Result {
    }
}
