/*
 * Checks the order in which each Loops method hands numbers to a consumer, given a start and a
 * count. Each method fits the Loop interface by method reference, and visit collects what it
 * receives into a list for comparison.
 */
package dev.garvafen.ihatecores.util.algorithms;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class LoopsTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    interface Loop { void run(int start, int count, IntConsumer consumer); }

    static List<Integer> visit(Loop loop, int start, int count) {
        List<Integer> visited = new ArrayList<>();
        loop.run(start, count, visited::add);
        return visited;
    }

    /** Each loop visits the numbers it names, in its order. */
    @Test
    void loopsVisitTheRightNumbers() {
        assertEquals(List.of(2, 3, 4), visit(Loops::ascending, 2, 3));
        assertEquals(List.of(5, 4, 3), visit(Loops::descending, 5, 3));
        assertEquals(List.of(4, 3, 2), visit(Loops::ascendingReverse, 2, 3));
        assertEquals(List.of(3, 4, 5), visit(Loops::descendingReverse, 5, 3));
        // With start 5 and count -3, bidiNoninclusive runs downward from 4 and skips the start; a
        // count of 0 visits nothing.
        assertEquals(List.of(4, 3, 2), visit(Loops::bidiNoninclusive, 5, -3));
        assertEquals(List.of(), visit(Loops::bidiNoninclusive, 5, 0));
        // The inclusive forms visit the start first, then the range: with -3 that is 2, 3, 4, and
        // with 3 it is 8, 7, 6.
        assertEquals(List.of(5, 2, 3, 4), visit(Loops::bidiInclusiveAscending, 5, -3));
        assertEquals(List.of(5, 8, 7, 6), visit(Loops::bidiInclusiveDescending, 5, 3));
    }
}
