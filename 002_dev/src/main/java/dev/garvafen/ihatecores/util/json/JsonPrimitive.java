/*
 * A JSON leaf holding one Serializable value, written on render as null, a quoted string, or the
 * value's own text.
 */
package dev.garvafen.ihatecores.util.json;

import java.io.Serializable;

public class JsonPrimitive<T extends Serializable> extends JsonElement {

    protected T p;

    public JsonPrimitive(T primitive) {
        p = primitive;
    }

    public T get() {
        return p;
    }

    @Override
    public void addTo(CodeBuilder builder) {
        // Only Strings are quoted. Any other value is appended through toString, e.g. 2.5 as 2.5
        // and true as true.
        builder.add(p == null ? "null" : p instanceof String ? quote((String) p) : p);
    }

    /** The string quoted and escaped as JSON needs, written by gson. */
    static String quote(String s) {
        return new com.google.gson.JsonPrimitive(s).toString();
    }
}
