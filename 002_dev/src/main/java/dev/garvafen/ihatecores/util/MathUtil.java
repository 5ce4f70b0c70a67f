/*
 * Wraps i into 0 to range minus one: with range 5, -3 becomes 7, then 2.
 */
package dev.garvafen.ihatecores.util;

public class MathUtil {

    public static int wrapClamp(int i, int range) {
        if (i < 0)
            i += ((int) Math.ceil((double) -i / (double) range) + 1) * range;

        return i % range;
    }
}
