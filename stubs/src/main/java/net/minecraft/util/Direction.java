// Stand-in for Minecraft 1.16.5 (not the real code): the six directions and the three axes.
package net.minecraft.util;

import java.util.Locale;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_82601_c() { return x; }

    public int func_96559_d() { return y; }

    public int func_82599_e() { return z; }

    /**
     * This stub builds a new vector on each call, unlike Minecraft, which returns the one vector
     * stored for each direction.
     */
    public Vector3i func_176730_m() { return new Vector3i(x, y, z); }

    public Direction func_176734_d() { return values()[ordinal() ^ 1]; }

    /** Clockwise seen from above: NORTH, EAST, SOUTH, WEST. */
    public Direction func_176746_e() { return horizontal(1); }

    /**
     * For UP or DOWN this stub throws with the Y-rotated message, whereas Minecraft's
     * counter-clockwise turn reports a CCW facing.
     */
    public Direction func_176735_f() { return horizontal(3); }

    private Direction horizontal(int turns) {
        if (y != 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        for (int i = 0; i < 4; i++) if (HORIZONTALS[i] == this) return HORIZONTALS[(i + turns) % 4];
        throw new IllegalStateException();
    }

    /** Horizontal direction a yaw angle looks at (0 = south, 90 = west). */
    public static Direction func_176733_a(double angle) {
        return HORIZONTALS[(int) Math.floor(angle / 90.0D + 0.5D) & 3];
    }

    public Axis func_176740_k() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    @Override
    public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String toString() { return func_176610_l(); }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        @Override
        public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

        @Override
        public String toString() { return func_176610_l(); }
    }
}
