/*
 * A JSON object node whose properties keep insertion order in elements, the map that rendering
 * reads. Typed maps mirror properties by kind, so callers can read values back without casting.
 * Every add first passes through add(String, JsonElement), which removes the key from all typed
 * maps, and the typed overloads then record it in the one that fits. Nested objects can be built
 * inline with Consumer callbacks. addTo writes keys and values through the shared CodeBuilder,
 * pushing the formatter down to each nested collection.
 */
package dev.garvafen.ihatecores.util.json;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class JsonObject extends JsonCollection {

    /**
     * LinkedHashMap keeps first-insertion order: re-adding an existing key replaces the value but
     * keeps its original position.
     */
    protected final Map<String, JsonElement> elements = new LinkedHashMap<>();

    protected final Map<String, JsonObject> objects = new LinkedHashMap<>();
    /**
     * Filled only by the addList methods. A JsonArray passed to add lands in elements alone, since
     * it matches add(String, JsonElement).
     */
    protected final Map<String, JsonArray> arrays = new LinkedHashMap<>();
    protected final Map<String, Number> numbers = new LinkedHashMap<>();
    protected final Map<String, String> strings = new LinkedHashMap<>();
    protected final Map<String, Boolean> booleans = new LinkedHashMap<>();
    protected final Map<String, Character> characters = new LinkedHashMap<>();

    @Override
    public Collection<JsonElement> elements() {
        // A snapshot copy: it cannot be modified, and later adds do not appear in it.
        return ImmutableList.copyOf(elements.values());
    }

    public Map<String, JsonElement> elementMap() {
        // The live map: editing it directly bypasses the typed maps and the parent assignment done
        // by add.
        return elements;
    }

    public Map<String, JsonObject> objects() {
        return objects;
    }

    public Map<String, JsonArray> arrays() {
        return arrays;
    }

    public Map<String, Number> numbers() {
        return numbers;
    }

    public Map<String, String> strings() {
        return strings;
    }

    public Map<String, Boolean> booleans() {
        return booleans;
    }

    public Map<String, Character> characters() {
        return characters;
    }

    public JsonObject add(String property, JsonElement element) {
        // Clearing every typed map first keeps them consistent when a key changes kind, e.g.
        // replacing a string with a number removes it from strings.
        objects.remove(property);
        arrays.remove(property);
        numbers.remove(property);
        strings.remove(property);
        booleans.remove(property);
        characters.remove(property);
        elements.put(property, element.setParent(this));
        return this;
    }

    public JsonObject add(String property, Serializable primitive) {
        add(property, new JsonPrimitive<>(primitive));

        // Used when the static type is Serializable. A value of any other type is kept in elements
        // only and renders through its toString.
        if (primitive instanceof Number) numbers.put(property, (Number) primitive);
        else if (primitive instanceof String) strings.put(property, (String) primitive);
        else if (primitive instanceof Boolean) booleans.put(property, (Boolean) primitive);
        else if (primitive instanceof Character) characters.put(property, (Character) primitive);
        return this;
    }

    public JsonObject add(String property, Number number) {
        add(property, new JsonPrimitive<>(number));
        // The static overload choice decides the map: an Integer or Double argument picks this
        // overload, since Number is more specific than Serializable.
        numbers.put(property, number);
        return this;
    }

    public JsonObject add(String property, String string) {
        add(property, new JsonPrimitive<>(string));
        strings.put(property, string);
        return this;
    }

    public JsonObject add(String property, Boolean bool) {
        add(property, new JsonPrimitive<>(bool));
        booleans.put(property, bool);
        return this;
    }

    public JsonObject add(String property, Character character) {
        add(property, new JsonPrimitive<>(character));
        characters.put(property, character);
        return this;
    }

    public JsonObject add(String property, JsonObject object) {
        // The cast forces the JsonElement overload; without it this call would pick this same
        // method and recurse.
        add(property, (JsonElement) object);
        objects.put(property, object);
        return this;
    }

    public JsonObject add(String property, Consumer<JsonObject> consumer) {
        var object = new JsonObject();
        // The parent is set before the callback runs, so code inside it can already reach this
        // object through parent().
        object.setParent(this);
        consumer.accept(object);
        // Resolves to add(String, JsonObject), so the result also appears in objects().
        return add(property, object);
    }

    public JsonObject addList(String property, Serializable... array) {
        var jsonArray = new JsonArray().add(array);
        add(property, jsonArray);
        // Registered in arrays after add, because add clears the key from every typed map.
        arrays.put(property, jsonArray);
        return this;
    }

    public JsonObject addList(String property, JsonObject... array) {
        var jsonArray = new JsonArray();
        // Each object goes through JsonArray.add(JsonElement), which makes the array its parent.
        for (var o : array) jsonArray.add(o);
        add(property, jsonArray);
        arrays.put(property, jsonArray);
        return this;
    }

    @SafeVarargs
    public final JsonObject addList(String property, Consumer<JsonObject>... array) {
        var jsonArray = new JsonArray();
        for (var c : array) {
            var object = new JsonObject();
            // Unlike add(String, Consumer), these objects get their parent only after the
            // callback, when the array adds them, so parent() is empty inside it.
            c.accept(object);
            jsonArray.add(object);
        }
        add(property, jsonArray);
        arrays.put(property, jsonArray);
        return this;
    }

    @Override
    public void addTo(CodeBuilder builder) {
        var format = new JsonFormat();
        formatter.accept(format, this);
        var expands = format.doesExpand(this);

        // As in JsonArray.addTo, an empty object gets no line break, so {} stays on one line.
        builder.add("{").newLineIf(expands && !elements.isEmpty(), 1);
        Iterator<Map.Entry<String, JsonElement>> iterator = elements.entrySet().iterator();
        while (iterator.hasNext()) {
            var e = iterator.next();
            // Nested collections take this object's formatter before rendering.
            if (e.getValue() instanceof JsonCollection) ((JsonCollection) e.getValue()).setFormat(formatter);
            // Keys are escaped through gson. get(":", this) also refreshes the comma setting, so
            // both separators follow the rules tested on this object. E.g. {"a":1,"b":true}
            // becomes {"a": 1, "b": true} once withColonSpace and withCommaSpace are set.
            builder.add(JsonPrimitive.quote(e.getKey()) + format.get(":", this));
            e.getValue().addTo(builder);
            if (iterator.hasNext()) builder.add(format.get(",", this)).newLineIf(expands, 0);
            else builder.newLineIf(expands, -1);
        }
        builder.add("}");
    }
}
