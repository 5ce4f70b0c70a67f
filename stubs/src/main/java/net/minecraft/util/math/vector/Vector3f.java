// Stand-in for Minecraft 1.16.5 (not the real code): a 3D vector of floats; the unit axes give rotations.
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1F, 0F, 0F);
    public static final Vector3f field_229180_c_ = new Vector3f(0F, -1F, 0F);
    public static final Vector3f field_229181_d_ = new Vector3f(0F, 1F, 0F);
    public static final Vector3f field_229183_f_ = new Vector3f(0F, 0F, 1F);

    final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The rotation about this axis by the angle in degrees. */
    public Quaternion func_229187_a_(float degrees) { return new Quaternion(this, degrees, true); }

    /** The rotation about this axis by the angle in radians. */
    public Quaternion func_229193_c_(float radians) { return new Quaternion(this, radians, false); }
}
