// Stand-in for Minecraft 1.16.5 (not the real code): integer block coordinates, and a mutable variant.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Unlike Minecraft's BlockPos, this does not extend Vector3i.
 */
public class BlockPos {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The block the point lies in. */
    public BlockPos(Vector3d point) { this(point.field_72450_a, point.field_72448_b, point.field_72449_c); }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    /**
     * Always makes a new object here; Minecraft returns this for a zero offset.
     */
    public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos func_177971_a(BlockPos o) { return func_177982_a(o.x, o.y, o.z); }

    public BlockPos func_177973_b(BlockPos o) { return func_177982_a(-o.x, -o.y, -o.z); }

    public BlockPos func_177967_a(Direction dir, int n) {
        return func_177982_a(dir.func_82601_c() * n, dir.func_96559_d() * n, dir.func_82599_e() * n);
    }

    public BlockPos func_177972_a(Direction dir) { return func_177967_a(dir, 1); }

    public BlockPos func_177984_a() { return func_177967_a(Direction.UP, 1); }

    public BlockPos func_177981_b(int n) { return func_177967_a(Direction.UP, n); }

    public BlockPos func_177977_b() { return func_177967_a(Direction.DOWN, 1); }

    public BlockPos func_177964_d(int n) { return func_177967_a(Direction.NORTH, n); }

    public BlockPos func_177978_c() { return func_177967_a(Direction.NORTH, 1); }

    public BlockPos func_177968_d() { return func_177967_a(Direction.SOUTH, 1); }

    public BlockPos func_177974_f() { return func_177967_a(Direction.EAST, 1); }

    public BlockPos func_177976_e() { return func_177967_a(Direction.WEST, 1); }

    public BlockPos func_177970_e(int n) { return func_177967_a(Direction.SOUTH, n); }

    public BlockPos func_177965_g(int n) { return func_177967_a(Direction.EAST, n); }

    public BlockPos func_177985_f(int n) { return func_177967_a(Direction.WEST, n); }

    public boolean func_218141_a(BlockPos o, double distance) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    public BlockPos func_185334_h() { return this; }

    public Mutable func_239590_i_() { return new Mutable(x, y, z); }

    /** Every position in the box spanned by the two corners (fresh immutable positions). */
    public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b) {
        // Minecraft yields one reused Mutable that changes each step, with x changing fastest;
        // here the whole box is built up front and z changes fastest.
        List<BlockPos> list = new ArrayList<>();
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++)
                    list.add(new BlockPos(i, j, k));
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }

    public static class Mutable extends BlockPos {
        public Mutable(int x, int y, int z) { super(x, y, z); }

        public Mutable func_185336_p(int y) {
            this.y = y;
            return this;
        }

        public Mutable func_196234_d(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }

        @Override
        public BlockPos func_185334_h() { return new BlockPos(x, y, z); }
    }
}
