package dev.garvafen.ihatecores.util.algorithms;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class BetterRandomTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** nextInt(origin, bound) gives every number from origin to bound - 1; one made from the same source repeats; an empty range throws. */
    @Test
    void nextIntInRange() {
        BetterRandom random = BetterRandom.of(new Random(42));
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 200; i++) seen.add(random.nextInt(3, 7));
        assertEquals(Set.of(3, 4, 5, 6), seen);
        assertEquals(BetterRandom.of(new Random(7)).nextInt(0, 1000), BetterRandom.of(new Random(7)).nextInt(0, 1000));
        assertThrows(IllegalArgumentException.class, () -> random.nextInt(5, 5));
    }
}
