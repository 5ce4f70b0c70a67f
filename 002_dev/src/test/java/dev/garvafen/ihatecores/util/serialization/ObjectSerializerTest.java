package dev.garvafen.ihatecores.util.serialization;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ObjectSerializerTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** An object comes back equal through a string and a byte buffer; asked for another class, or holding one not allowed, null. */
    @Test
    void roundTrip() {
        ArrayList<String> list = new ArrayList<>(List.of("a", "b"));
        assertEquals(list, ObjectSerializer.decodeString(ArrayList.class, ObjectSerializer.encodeString(list)));
        assertEquals(list, ObjectSerializer.decodeByteBuffer(ArrayList.class, ObjectSerializer.encodeByteBuffer(list)));
        assertNull(ObjectSerializer.decodeString(String.class, ObjectSerializer.encodeString(list)));
        // A class outside the asked one, java.lang and java.util is refused, even inside the asked class.
        HashMap<String, Object> map = new HashMap<>(Map.of("file", new File("config")));
        assertNull(ObjectSerializer.decodeString(HashMap.class, ObjectSerializer.encodeString(map)));
    }
}
