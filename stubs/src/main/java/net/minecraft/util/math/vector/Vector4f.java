// Stand-in for Minecraft 1.16.5 (not the real code): a 4D vector of floats (a point when w is 1).
package net.minecraft.util.math.vector;

public class Vector4f {
    private float x, y, z, w;

    public Vector4f(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float x() { return x; }

    public float y() { return y; }

    public float z() { return z; }

    /** Transforms this vector by the matrix. */
    public void transform(Matrix4f matrix) {
        float[] m = matrix.m;
        float nx = m[0] * x + m[1] * y + m[2] * z + m[3] * w, ny = m[4] * x + m[5] * y + m[6] * z + m[7] * w;
        float nz = m[8] * x + m[9] * y + m[10] * z + m[11] * w, nw = m[12] * x + m[13] * y + m[14] * z + m[15] * w;
        x = nx; y = ny; z = nz; w = nw;
    }
}
