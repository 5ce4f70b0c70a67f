/*
 * Random with a half-open range draw, e.g. nextInt(3, 7) gives 3 to 6; of() seeds a new instance
 * from one nextLong of the source.
 */
package dev.garvafen.ihatecores.util.algorithms;

import java.util.Random;

public class BetterRandom extends Random {

    public static BetterRandom of(Random random) {
        return new BetterRandom(random.nextLong());
    }

    public BetterRandom() {
        super();
    }

    public BetterRandom(long seed) {
        super(seed);
    }

    public int nextInt(int origin, int bound) {
        return origin + nextInt(bound - origin);
    }
}
