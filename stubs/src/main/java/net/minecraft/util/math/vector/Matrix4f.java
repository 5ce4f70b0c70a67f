// Stand-in for Minecraft 1.16.5 (not the real code): a 4x4 transform matrix (row-major).
package net.minecraft.util.math.vector;

public final class Matrix4f {
    final float[] m = new float[16];

    /** The identity. */
    public Matrix4f() { m[0] = m[5] = m[10] = m[15] = 1F; }

    public Matrix4f(Matrix4f other) { System.arraycopy(other.m, 0, m, 0, 16); }

    /** The rotation the quaternion describes. */
    public Matrix4f(Quaternion q) {
        float x = q.x, y = q.y, z = q.z, w = q.w;
        m[0] = 1 - 2 * (y * y + z * z); m[1] = 2 * (x * y - z * w); m[2] = 2 * (x * z + y * w);
        m[4] = 2 * (x * y + z * w); m[5] = 1 - 2 * (x * x + z * z); m[6] = 2 * (y * z - x * w);
        m[8] = 2 * (x * z - y * w); m[9] = 2 * (y * z + x * w); m[10] = 1 - 2 * (x * x + y * y);
        m[15] = 1F;
    }

    /** A translation by x, y, z. */
    public static Matrix4f translation(float x, float y, float z) { return identityWith(3, 7, 11, x, y, z); }

    /** A scaling by x, y, z. */
    public static Matrix4f func_226593_a_(float x, float y, float z) { return identityWith(0, 5, 10, x, y, z); }

    /** The identity with x, y, z in the cells i, j, k. */
    private static Matrix4f identityWith(int i, int j, int k, float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.m[i] = x;
        t.m[j] = y;
        t.m[k] = z;
        return t;
    }

    /** This = this * other: other's transform applies first. */
    public void multiply(Matrix4f other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * other.m[k * 4 + j];
        System.arraycopy(r, 0, m, 0, 16);
    }
}
