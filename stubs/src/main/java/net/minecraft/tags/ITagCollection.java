// Stand-in for Minecraft 1.16.5 (not the real code): the tags of one kind, by name.
package net.minecraft.tags;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface ITagCollection<T> {
    /** The tag, or an empty one if there is none of that name. */
    ITag<T> func_241834_b(ResourceLocation name);

    /** The names of the tags holding the element. */
    Collection<ResourceLocation> func_199913_a(T element);
}
