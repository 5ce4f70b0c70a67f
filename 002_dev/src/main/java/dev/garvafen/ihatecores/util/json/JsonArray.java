/*
 * A JSON array node that keeps its children in insertion order, wraps plain Serializable values as
 * JsonPrimitive, and sets itself as each child's parent. Rendering rebuilds a JsonFormat from the
 * inherited formatter and pushes that formatter down to nested collections. It then writes
 * brackets, separators and optional line breaks through a shared CodeBuilder.
 */
package dev.garvafen.ihatecores.util.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class JsonArray extends JsonCollection {

    protected List<JsonElement> elements = new ArrayList<>();
    @Deprecated
    protected boolean isPrimitive = true;

    @Override
    public List<JsonElement> elements() {
        return elements;
    }

    public JsonArray add(JsonElement element) {
        elements.add(element.setParent(this));
        isPrimitive = false;
        return this;
    }

    public <T extends Serializable> JsonArray add(T primitive) {
        // setParent returns JsonElement, so this goes through add(JsonElement) and, like it, sets
        // isPrimitive to false.
        return add(new JsonPrimitive<>(primitive).setParent(this));
    }

    public JsonArray add(JsonElement... elements) {
        for (var e : elements) e.setParent(this);
        this.elements.addAll(Arrays.asList(elements));
        isPrimitive = false;
        return this;
    }

    @SafeVarargs
    public final <T extends Serializable> JsonArray add(T... primitives) {
        elements.addAll(Stream.of(primitives).map(p -> new JsonPrimitive<>(p).setParent(this)).collect(Collectors.toList()));
        return this;
    }

    public boolean isPrimitive() {
        return isPrimitive;
    }

    @Override
    public void addTo(CodeBuilder builder) {
        var format = new JsonFormat();
        formatter.accept(format, this);
        // A fresh JsonFormat starts from the defaults (no expansion, no spaces), then the
        // formatter, which receives this array, may change it.
        var expands = format.doesExpand(this);

        // Breaking and indenting only when there are elements keeps an empty array as [] even when
        // expanding.
        builder.add("[").newLineIf(expands && !elements.isEmpty(), 1);
        Iterator<JsonElement> iterator = elements().iterator();
        while (iterator.hasNext()) {
            var e = iterator.next();
            // Children receive this formatter before rendering, so a nested collection renders
            // with its parent's formatter even if it was given another one earlier.
            if (e instanceof JsonCollection) ((JsonCollection) e).setFormat(formatter);
            e.addTo(builder);
            // The separator comes from format.get, which first re-tests the comma-space rule on
            // this array. After the last element a -1 break restores the parent's depth. E.g.
            // expanding [1,2] with a tab renders as "[\n\t1,\n\t2\n]".
            if (iterator.hasNext()) builder.add(format.get(",", this)).newLineIf(expands, 0);
            else builder.newLineIf(expands, -1);
        }
        builder.add("]");
    }
}
