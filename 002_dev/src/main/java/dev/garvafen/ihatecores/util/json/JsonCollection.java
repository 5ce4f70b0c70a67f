/*
 * Shared base for JSON arrays and objects, holding the formatter that configures how they render.
 * Setting a formatter stores it and pushes it down through nested collections already present.
 * toString builds the CodeBuilder from the formatter's tab before asking the subclass to render.
 */
package dev.garvafen.ihatecores.util.json;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public abstract class JsonCollection extends JsonElement {

    protected abstract Collection<JsonElement> elements();

    /**
     * The default does nothing, which leaves JsonFormat's defaults: single-line output, no spaces
     * after separators, and a tab for indentation.
     */
    protected BiConsumer<JsonFormat, JsonCollection> formatter = (format, element) -> {};

    public BiConsumer<JsonFormat, JsonCollection> formatter() {
        return formatter;
    }

    public JsonCollection setFormat(BiConsumer<JsonFormat, JsonCollection> formatter) {
        this.formatter = formatter;
        // Only children present now are updated; ones added later receive the formatter when their
        // parent renders them.
        for (var e : elements()) if (e instanceof JsonCollection) ((JsonCollection) e).setFormat(formatter);
        return this;
    }

    public JsonCollection setFormat(Consumer<JsonFormat> formatter) {
        // Adapts a formatter that does not need to know which collection it formats.
        return setFormat((format, element) -> formatter.accept(format));
    }

    @Override
    public String toString() {
        var format = new JsonFormat();
        formatter.accept(format, this);
        var builder = new CodeBuilder(format.get("\t"), 0);
        addTo(builder);
        return builder.toString();
    }
}
