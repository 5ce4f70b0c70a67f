// Stand-in for Minecraft 1.16.5 (not the real code): a rotation as a unit quaternion.
package net.minecraft.util.math.vector;

public class Quaternion {
    float x, y, z, w;

    /** The rotation by angle about the axis (angle in degrees when degrees is true). */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180F;
        float sin = (float) Math.sin(angle / 2F);
        this.x = axis.x * sin;
        this.y = axis.y * sin;
        this.z = axis.z * sin;
        this.w = (float) Math.cos(angle / 2F);
    }

    /** This = this * other: the other rotation applies first. */
    public void func_195890_a(Quaternion other) {
        float nx = w * other.x + x * other.w + y * other.z - z * other.y;
        float ny = w * other.y - x * other.z + y * other.w + z * other.x;
        float nz = w * other.z + x * other.y - y * other.x + z * other.w;
        float nw = w * other.w - x * other.x - y * other.y - z * other.z;
        x = nx; y = ny; z = nz; w = nw;
    }

    /** The inverse rotation. */
    public void func_195892_e() {
        x = -x;
        y = -y;
        z = -z;
    }
}
