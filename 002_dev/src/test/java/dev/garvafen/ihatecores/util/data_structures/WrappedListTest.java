package dev.garvafen.ihatecores.util.data_structures;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class WrappedListTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** Indices wrap both ways; next of the last is the first, previous of the first the last; an absent element gives null. */
    @Test
    void indicesWrap() {
        WrappedList<String> list = new WrappedList<>(List.of("n", "e", "s", "w", "d"));
        assertEquals("s", list.get(7));
        assertEquals("d", list.get(-1));
        assertEquals("n", list.getNext("d"));
        assertEquals("d", list.getPrevious("n"));
        assertEquals("s", list.getNext("e"));
        assertNull(list.getNext("u"));
    }
}
