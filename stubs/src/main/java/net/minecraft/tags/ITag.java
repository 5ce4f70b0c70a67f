// Stand-in for Minecraft 1.16.5 (not the real code): a set of registry objects (blocks, items...) named by a tag.
package net.minecraft.tags;

import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface ITag<T> {
    boolean func_230235_a_(T element);

    List<T> func_230236_b_();

    static <T> ITag<T> func_232946_a_(Set<T> elements) { return new Tag<>(elements); }

    interface INamedTag<T> extends ITag<T> {
        ResourceLocation func_230234_a_();
    }
}
