/*
 * Holds the strings used when rendering JSON, keyed by ",", ":" and "\t". It also holds three
 * rules that decide, per element, whether to break lines and whether to add a space after commas
 * and colons. A collection creates a fresh instance for each render and lets its formatter call
 * the builder-style setters. It then asks doesExpand and get(key, element), and the latter
 * rewrites the separator strings from the rules before looking them up.
 */
package dev.garvafen.ihatecores.util.json;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class JsonFormat {

    /**
     * Every new JsonFormat runs this in its constructor, so the three keys are present from the
     * start.
     */
    public static final Consumer<JsonFormat> DEFAULT_FORMAT = format -> {
        format.internal.put(",", ",");
        format.internal.put(":", ":");
        format.internal.put("\t", "\t");
    };

    protected final Map<String, String> internal = new HashMap<>();
    /**
     * All three rules start false, giving single-line output with bare separators.
     */
    protected Predicate<JsonElement> shouldExpand = element -> false;
    protected Predicate<JsonElement> shouldCommaSpace = element -> false;
    protected Predicate<JsonElement> shouldColonSpace = element -> false;

    public JsonFormat() {
        setFormat(DEFAULT_FORMAT);
    }

    public JsonFormat setFormat(Consumer<JsonFormat> formatter) {
        formatter.accept(this);
        return this;
    }

    /**
     * Returns the stored string as is; get(key, element) is the form that refreshes the separators
     * first.
     */
    public String get(String key) {
        return internal.get(key);
    }

    // Updates the comma and colon separators for the given element before looking up the key
    public String get(String key, JsonElement element) {
        // The map is shared state. Each call overwrites both separators for the element tested, so
        // the returned value reflects that element, and a plain get afterwards sees whatever the
        // last call stored.
        internal.put(",", shouldCommaSpace.test(element) ? ", " : ",");
        internal.put(":", shouldColonSpace.test(element) ? ": " : ":");
        return get(key);
    }

    public JsonFormat setExpanding() {
        shouldExpand = element -> true;
        return this;
    }

    public JsonFormat setExpandingIf(Predicate<JsonElement> shouldExpand) {
        this.shouldExpand = shouldExpand;
        return this;
    }

    public JsonFormat withCommaSpace() {
        shouldCommaSpace = element -> true;
        return this;
    }

    public JsonFormat withCommaSpaceIf(Predicate<JsonElement> shouldCommaSpace) {
        this.shouldCommaSpace = shouldCommaSpace;
        return this;
    }

    public JsonFormat withColonSpace() {
        shouldColonSpace = element -> true;
        return this;
    }

    public JsonFormat withColonSpaceIf(Predicate<JsonElement> shouldColonSpace) {
        this.shouldColonSpace = shouldColonSpace;
        return this;
    }

    public JsonFormat withTab() {
        // Puts back a single tab character as the indent unit.
        internal.put("\t", "\t");
        return this;
    }

    public JsonFormat withTab(int spaces) {
        // Builds an indent of that many spaces, e.g. 4 gives four spaces. 0 gives an empty indent,
        // and a negative count makes the allocation throw NegativeArraySizeException.
        char[] tab = new char[spaces];
        Arrays.fill(tab, ' ');
        internal.put("\t", new String(tab));
        return this;
    }

    public boolean doesExpand(JsonElement element) {
        return shouldExpand.test(element);
    }

    public boolean hasCommaSpace(JsonElement element) {
        var b = shouldCommaSpace.test(element);
        // Only turns the space on. A false result leaves whatever separator is already stored,
        // unlike get(key, element), which sets both outcomes.
        if (b) internal.put(",", ", ");
        return b;
    }

    public boolean hasColonSpace(JsonElement element) {
        var b = shouldColonSpace.test(element);
        if (b) internal.put(":", ": ");
        return b;
    }

    public JsonFormat copy() {
        // The new instance first gets the defaults from its constructor, then this one's entries
        // on top; the rule objects are shared, not copied.
        var format = new JsonFormat();
        format.internal.putAll(internal);
        format.shouldExpand = shouldExpand;
        format.shouldCommaSpace = shouldCommaSpace;
        format.shouldColonSpace = shouldColonSpace;
        return format;
    }

    public JsonFormat copyFrom(JsonFormat other) {
        // putAll only overwrites keys present in other, so a key only this instance has keeps its
        // value.
        internal.putAll(other.internal);
        shouldExpand = other.shouldExpand;
        shouldCommaSpace = other.shouldCommaSpace;
        shouldColonSpace = other.shouldColonSpace;
        return this;
    }
}
