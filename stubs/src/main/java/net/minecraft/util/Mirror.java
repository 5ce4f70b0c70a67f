// Stand-in for Minecraft 1.16.5 (not the real code): mirroring along the X or Z axis.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Direction func_185802_a(Direction dir) {
        if (this == FRONT_BACK && dir.func_176740_k() == Direction.Axis.X) return dir.func_176734_d();
        if (this == LEFT_RIGHT && dir.func_176740_k() == Direction.Axis.Z) return dir.func_176734_d();
        return dir;
    }
}
