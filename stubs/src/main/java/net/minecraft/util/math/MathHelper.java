// Stand-in for Minecraft 1.16.5 (not the real code): small math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76141_d(float value) { return (int) Math.floor(value); }

    public static int func_76123_f(float value) { return (int) Math.ceil(value); }

    /** A seed that depends on the position only. */
    public static long func_180186_a(BlockPos pos) {
        long l = (long) (pos.func_177958_n() * 3129871) ^ (long) pos.func_177952_p() * 116129781L ^ (long) pos.func_177956_o();
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    public static float func_76126_a(float value) { return (float) Math.sin(value); }

    public static float func_76129_c(float value) { return (float) Math.sqrt(value); }
}
