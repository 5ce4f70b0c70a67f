/*
 * Checks that JsonObject keeps entries in the order they were added. It writes compact JSON by
 * default, expanded JSON once a format is set, and saves the formatted text to a file.
 */
package dev.garvafen.ihatecores.util.json;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class JsonObjectTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** An object with values, a list and nested objects (one empty) writes compact JSON, or expanded and spaced with a format, and saves it. */
    @Test
    void buildFormatAndSave() throws Exception {
        JsonObject lamp = new JsonObject().add("name", "lamp").add("level", 3).add("lit", true)
                .addList("colors", "red", "blue").add("tags", o -> {}).add("size", o -> o.add("w", 1));
        // Compact output has no spaces, and the empty tags object prints as {}.
        assertEquals("{\"name\":\"lamp\",\"level\":3,\"lit\":true,\"colors\":[\"red\",\"blue\"],\"tags\":{},\"size\":{\"w\":1}}", lamp.toString());
        assertEquals(3, lamp.numbers().get("level"));
        // A nested object keeps a link to the object it was added to.
        assertSame(lamp, lamp.objects().get("size").parent().get());

        // Arrays get a space after each comma but stay on one line, objects expand with a
        // two-space tab, and the empty tags object still prints as {}.
        lamp.setFormat(format -> format.withColonSpace().withTab(2)
                .withCommaSpaceIf(e -> e instanceof JsonArray).setExpandingIf(e -> e instanceof JsonObject));
        String expanded = "{\n  \"name\": \"lamp\",\n  \"level\": 3,\n  \"lit\": true,\n  \"colors\": [\"red\", \"blue\"],\n"
                + "  \"tags\": {},\n  \"size\": {\n    \"w\": 1\n  }\n}";
        assertEquals(expanded, lamp.toString());

        // The file lands at json-tc/lamp.json, the folder plus the name plus .json, and holds the
        // same text as toString.
        lamp.setFolderPath("json-tc/").setFileName("lamp").save();
        assertEquals(expanded, Files.readString(Paths.get("json-tc/lamp.json")));
    }
}
