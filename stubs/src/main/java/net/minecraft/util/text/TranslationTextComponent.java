// Stand-in for Minecraft 1.16.5 (not the real code): a translated chat text (no language files: key plus arguments).
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Unlike Minecraft, which fills the arguments into the translated text, this stub gives the key
 * then arguments: "a.b[1, 2]".
 */
public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() { return key; }

    public Object[] func_150271_j() { return args; }

    @Override
    public String func_150261_e() {
        return args.length == 0 ? key : key + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "[", "]"));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslationTextComponent && ((TranslationTextComponent) o).key.equals(key)
                && Arrays.equals(((TranslationTextComponent) o).args, args);
    }

    @Override
    public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }

    @Override
    public String toString() { return func_150261_e(); }
}
