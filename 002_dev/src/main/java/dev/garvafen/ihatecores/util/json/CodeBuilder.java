/*
 * Accumulates text with a tracked indentation depth, used by the JSON classes to render nested
 * output. Callers append with add. newLine, indent and outdent update the depth and then write
 * that depth's indent, so a depth change takes effect on the line it starts.
 */
package dev.garvafen.ihatecores.util.json;

public class CodeBuilder {

    protected final String tab;
    protected int indents;
    protected final StringBuilder builder = new StringBuilder();

    public CodeBuilder(String tab, int indents) {
        this.tab = tab;
        this.indents = indents;
    }

    public String tab() {
        return tab;
    }

    public int indents() {
        return indents;
    }

    public String getIndent() {
        StringBuilder builder = new StringBuilder();
        // Repeats tab once per depth level, e.g. tab "  " at depth 3 gives six spaces; depth 0
        // gives an empty string.
        for (int i = 0; i < indents; i++) builder.append(tab);
        return builder.toString();
    }

    public CodeBuilder beginLine() {
        builder.append(getIndent());
        return this;
    }

    public CodeBuilder add(Object o) {
        builder.append(o);
        return this;
    }

    public CodeBuilder newLineNoIndent() {
        builder.append("\n");
        return this;
    }

    public CodeBuilder newLine(int i) {
        // Depth is clamped at 0, so a step of -2 from depth 1 lands on 0 rather than going
        // negative.
        indents = Math.max(indents + i, 0);
        return newLineNoIndent().beginLine();
    }

    public CodeBuilder newLineIf(boolean condition, int i) {
        return condition ? newLine(i) : this;
    }

    /**
     * Unlike newLine, the indent is written at the current position with no line break first.
     */
    public CodeBuilder indent(int i) {
        indents = Math.max(indents + i, 0);
        return beginLine();
    }

    public CodeBuilder indent() {
        indents++;
        return beginLine();
    }

    public CodeBuilder outdent() {
        if (indents > 0) indents--;
        return beginLine();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
