// Stand-in for Minecraft 1.16.5 (not the real code): an NBT tag; toString() is its SNBT text (JsonToNBT reads it back).
package net.minecraft.nbt;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public interface INBT {
    byte func_74732_a();

    INBT func_74737_b();

    default String func_150285_a_() { return toString(); }

    default ITextComponent func_197637_c() { return func_199850_a("", 0); }

    default ITextComponent func_199850_a(String indentation, int indentDepth) { return new StringTextComponent(toString()); }
}
