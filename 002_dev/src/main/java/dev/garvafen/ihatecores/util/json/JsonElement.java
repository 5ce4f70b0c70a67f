/*
 * Base for every JSON node. It records an optional parent collection and an optional folder and
 * file name, and turns itself into text by rendering into a CodeBuilder through the subclass's
 * addTo. saveTo writes toString's output, so a collection's own formatter applies to the saved
 * file.
 */
package dev.garvafen.ihatecores.util.json;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Optional;

public abstract class JsonElement {

    protected JsonCollection parent;
    protected String folderPath = null;
    protected String fileName = null;

    public JsonElement() {
        parent = null;
    }

    public JsonElement(JsonCollection parent) {
        this.parent = parent;
    }

    public Optional<JsonCollection> parent() {
        return Optional.ofNullable(parent);
    }

    public JsonElement setParent(JsonCollection parent) {
        this.parent = parent;
        return this;
    }

    public abstract void addTo(CodeBuilder builder);

    @Override
    public String toString() {
        // Plain elements render with the default format's tab, starting at depth 0.
        var builder = new CodeBuilder(new JsonFormat().get("\t"), 0);
        addTo(builder);
        return builder.toString();
    }

    public JsonElement setFolderPath(String path) {
        folderPath = path;
        return this;
    }

    public JsonElement setFileName(String name) {
        fileName = name;
        return this;
    }

    public JsonElement save() {
        // Both parts must be set or nothing is written. They are joined with no separator, so
        // folder "config/" and name "cores" give "config/cores.json", while "config" would give
        // "configcores.json".
        return folderPath == null || fileName == null ? this : saveTo(folderPath + fileName + ".json");
    }

    public JsonElement saveTo(String path) {
        try {
            var p = Paths.get(path).toAbsolutePath();
            // Missing parent folders are created, and Files.write then replaces any existing file.
            // A relative path resolves against the working directory.
            Files.createDirectories(p.getParent());
            Files.write(p, toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The failure is printed and also rethrown unchecked, so callers see it without
            // declaring IOException.
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
