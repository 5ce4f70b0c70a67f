/*
 * Runs a consumer over runs of consecutive ints whose length is the magnitude of count; in the
 * bidi methods the sign of count picks the side of start. ascending and descending underlie every
 * other method: Reverse variants cover the same values in the opposite order, and Inclusive
 * variants visit start first.
 */
package dev.garvafen.ihatecores.util.algorithms;

import java.util.function.IntConsumer;

public class Loops {
    public static void ascending(int start, int count, IntConsumer consumer) {
        for (int i = start; i < start + Math.abs(count); i++) {
            consumer.accept(i);
        }
    }

    public static void descending(int start, int count, IntConsumer consumer) {
        for (int i = start; i > start - Math.abs(count); i--) {
            consumer.accept(i);
        }
    }

    /**
     * Same values as ascending(start, count) but highest first: start 10, count 3 gives 12, 11,
     * 10.
     */
    public static void ascendingReverse(int start, int count, IntConsumer consumer) {
        descending(start + Math.abs(count) - 1, count, consumer);
    }

    public static void descendingReverse(int start, int count, IntConsumer consumer) {
        ascending(start - Math.abs(count) + 1, count, consumer);
    }

    /**
     * start itself is skipped: from 10, count 3 gives 11, 12, 13, count -3 gives 9, 8, 7, and
     * count 0 gives nothing.
     */
    public static void bidiNoninclusive(int start, int count, IntConsumer consumer) {
        if (count < 0) {
            descending(start - 1, count, consumer);
        } else {
            ascending(start + 1, count, consumer);
        }
    }


    @Deprecated
    public static void bidiNoninclusiveReverse(int start, int count, IntConsumer consumer) {
        if (count < 0) {
            ascending(start + 1, count, consumer);
        } else {
            descending(start - 1, count, consumer);
        }
    }

    /**
     * A negative count visits the lower side in ascending order: from 10, count -3 gives 7, 8, 9.
     */
    public static void bidiNoninclusiveAscending(int start, int count, IntConsumer consumer) {
        if (count < 0) {
            descendingReverse(start - 1, count, consumer);
        } else {
            ascending(start + 1, count, consumer);
        }
    }


    public static void bidiNoninclusiveDescending(int start, int count, IntConsumer consumer) {
        if (count < 0) {
            descending(start - 1, count, consumer);
        } else {
            ascendingReverse(start + 1, count, consumer);
        }
    }

    public static void bidiInclusive(int start, int count, IntConsumer consumer) {
        consumer.accept(start);
        bidiNoninclusive(start, count, consumer);
    }

    @Deprecated
    public static void bidiInclusiveReverse(int start, int count, IntConsumer consumer) {
        consumer.accept(start);
        bidiNoninclusiveReverse(start, count, consumer);
    }


    public static void bidiInclusiveAscending(int start, int count, IntConsumer consumer) {
        consumer.accept(start);
        bidiNoninclusiveAscending(start, count, consumer);
    }

    public static void bidiInclusiveDescending(int start, int count, IntConsumer consumer) {
        consumer.accept(start);
        bidiNoninclusiveDescending(start, count, consumer);
    }
}
