package dev.garvafen.ihatecores.util.json;

import java.io.Serializable;

/**
 * Leaf value rendered inline.
 */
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
        // Only String values are quoted. Other values, including Character, are written through
        // their string form.
        builder.add(p == null ? "null" : p instanceof String ? "\"" + escape((String) p) + "\"" : p);
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.toString();
    }
}
