/*
 * Integer binary searches driven by a scoring callback; one reports whether a match exists in
 * [min, max], the other returns the matching index in [0, max] or -1.
 */
package dev.garvafen.ihatecores.util.algorithms;

import java.util.function.IntFunction;

public class SearchUtil {
    // The condition returns 0 on a match, -1 to search lower and anything else to search higher.
    public static <V> boolean binary(int min, int max, IntFunction<Integer> condition) {
        while (min <= max) {
            // Halving the difference keeps the midpoint from overflowing when min and max are both
            // large.
            int mid = min + ((max - min) >> 1);

            // A non-match calls condition a second time on the same mid, so it must give the same
            // answer on each call.
            if (condition.apply(mid) == 0)
                return true;
            else if (condition.apply(mid) == -1)
                max = mid - 1;
            else
                min = mid + 1;
        }

        return false;
    }

    public static <V> int binary(int max, IntFunction<Integer> condition) {
        int min = 0;
        while (min <= max) {
            int mid = min + ((max - min) >> 1);

            // Scored once per step: with max 7 and the match at 5, mid 3 scores 1 and min becomes
            // 4, then mid 5 is returned.
            int aboveOrBelow = condition.apply(mid);
            if (aboveOrBelow == 0)
                return mid;
            else if (aboveOrBelow == -1)
                max = mid - 1;
            else
                min = mid + 1;
        }

        return -1;
    }
}
