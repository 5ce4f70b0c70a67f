// Stand-in for Minecraft 1.16.5 (not the real code): quarter turns around the vertical axis.
package net.minecraft.util;

import java.util.Random;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public static Rotation func_222466_a(Random random) { return values()[random.nextInt(4)]; }

    public Direction func_185831_a(Direction dir) {
        if (dir.func_176740_k() == Direction.Axis.Y) return dir;
        for (int i = 0; i < ordinal(); i++) dir = dir.func_176746_e();
        return dir;
    }
}
