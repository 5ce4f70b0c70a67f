// Stand-in for Forge (not the real code): the names of the tags that hold one object.
package net.minecraftforge.common.util;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.tags.ITagCollection;
import net.minecraft.util.ResourceLocation;

public class ReverseTagWrapper<T> {
    private final T target;
    private final Supplier<ITagCollection<T>> collection;

    public ReverseTagWrapper(T target, Supplier<ITagCollection<T>> collection) {
        this.target = target;
        this.collection = collection;
    }

    public Set<ResourceLocation> getTagNames() { return new LinkedHashSet<>(collection.get().func_199913_a(target)); }
}
