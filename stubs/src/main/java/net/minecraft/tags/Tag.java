// Stand-in for Minecraft 1.16.5 (not the real code): a fixed set of elements.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Tag<T> implements ITag<T> {
    private final Set<T> elements;

    Tag(Set<T> elements) { this.elements = new LinkedHashSet<>(elements); }

    @Override
    public boolean func_230235_a_(T element) { return elements.contains(element); }

    @Override
    public List<T> func_230236_b_() { return new ArrayList<>(elements); }
}
