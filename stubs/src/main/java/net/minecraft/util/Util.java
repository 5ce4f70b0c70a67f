// Stand-in for Minecraft 1.16.5 (not the real code): the nil UUID.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
