package dev.garvafen.ihatecores.util.serialization;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ObjectSerializerTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** An object comes back equal through a string and a byte buffer; asked for another class, null. */
    @Test
    void roundTrip() {
        ArrayList<String> list = new ArrayList<>(List.of("a", "b"));
        assertEquals(list, ObjectSerializer.decodeString(ArrayList.class, ObjectSerializer.encodeString(list)));
        assertEquals(list, ObjectSerializer.decodeByteBuffer(ArrayList.class, ObjectSerializer.encodeByteBuffer(list)));
        assertNull(ObjectSerializer.decodeString(String.class, ObjectSerializer.encodeString(list)));
    }
}
