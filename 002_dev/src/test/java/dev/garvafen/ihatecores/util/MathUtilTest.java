/*
 * Checks that wrapClamp brings any number into 0 to range - 1 by wrapping.
 */
package dev.garvafen.ihatecores.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MathUtilTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** wrapClamp wraps any number, negative ones too, into 0..range-1. */
    @Test
    void wrapClamp() {
        assertEquals(1, MathUtil.wrapClamp(7, 3));
        // -7 with range 3 gives 2, since -7 = 3 × -3 + 2; Java's % would give -1.
        assertEquals(2, MathUtil.wrapClamp(-7, 3));
        assertEquals(0, MathUtil.wrapClamp(-3, 3));
        assertEquals(0, MathUtil.wrapClamp(0, 3));
    }
}
