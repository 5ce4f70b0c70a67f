/*
 * Returns half of centerWidth scaled by a factor computed from twice the angle, after converting
 * the angle from degrees.
 */
package dev.sam.signs_and_signals.util;

import net.minecraft.util.math.MathHelper;

public class SignPostUtil {
    public static float calculateDistanceFromCenter(float centerWidth, float angleDegrees) {
        // For example, 90 degrees becomes π/2 radians.
        float angleRadians = (angleDegrees / 180) * ((float)Math.PI);
        float scale = MathHelper.func_76129_c(1 + Math.abs(MathHelper.func_76126_a(2 * angleRadians)));
        return (centerWidth * scale) / 2;
    }
}
