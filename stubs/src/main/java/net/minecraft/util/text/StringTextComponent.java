// Stand-in for Minecraft 1.16.5 (not the real code): a literal chat text.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final String text;

    public StringTextComponent(String text) { this.text = text; }

    @Override
    public String func_150261_e() { return text; }

    @Override
    public boolean equals(Object o) { return o instanceof StringTextComponent && ((StringTextComponent) o).text.equals(text); }

    @Override
    public int hashCode() { return text.hashCode(); }

    @Override
    public String toString() { return text; }
}
