// Stand-in for Minecraft 1.16.5 (not the real code): the tags of one kind, read from data/<ns>/tags/<folder>/*.json on the
// classpath on first use and resolved against the registry (again whenever the registry has grown).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.Tags;

public class TagRegistry<T> implements ITagCollection<T> {
    private final String folder;
    private final Registry<T> registry;
    private Map<ResourceLocation, List<JsonObject>> files;
    private final Map<ResourceLocation, Tag<T>> tags = new LinkedHashMap<>();
    private int resolvedSize = -1;

    TagRegistry(String folder, Registry<T> registry) {
        this.folder = folder;
        this.registry = registry;
    }

    private synchronized Map<ResourceLocation, Tag<T>> tags() {
        if (files == null) files = ClasspathData.read("tags/" + folder);
        int size = registry.keySet().size();
        // Tags are rebuilt whenever the registry's key count changes, unlike Minecraft, which
        // binds them once on each data pack reload.
        if (size != resolvedSize) {
            tags.clear();
            for (ResourceLocation name : files.keySet()) tags.put(name, new Tag<>(resolve(name, new HashSet<>())));
            resolvedSize = size;
        }
        return tags;
    }

    /** A file with "replace": true drops what earlier files of the same name listed. */
    private Set<T> resolve(ResourceLocation name, Set<ResourceLocation> visiting) {
        Set<T> result = new LinkedHashSet<>();
        if (!visiting.add(name) || !files.containsKey(name)) return result;
        for (JsonObject file : files.get(name)) {
            if (file.has("replace") && file.get("replace").getAsBoolean()) result.clear();
            // Unknown ids and references to missing tags are skipped here, and the "required" flag
            // is not read; Minecraft fails to load a tag that names a required id it cannot find.
            for (JsonElement value : file.getAsJsonArray("values")) {
                String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (id.startsWith("#")) result.addAll(resolve(new ResourceLocation(id.substring(1)), visiting));
                else if (registry.func_82594_a(new ResourceLocation(id)) != null) result.add(registry.func_82594_a(new ResourceLocation(id)));
            }
        }
        visiting.remove(name);
        return result;
    }

    @Override
    public ITag<T> func_241834_b(ResourceLocation name) {
        Tag<T> tag = tags().get(name);
        return tag != null ? tag : new Tag<>(new HashSet<>());
    }

    @Override
    public Collection<ResourceLocation> func_199913_a(T element) {
        List<ResourceLocation> names = new ArrayList<>();
        tags().forEach((name, tag) -> {
            if (tag.func_230235_a_(element)) names.add(name);
        });
        return names;
    }

    /** A tag looked up by name on each use, so it follows the loaded data. */
    Tags.IOptionalNamedTag<T> create(ResourceLocation name) {
        return new Tags.IOptionalNamedTag<T>() {
            @Override
            public boolean func_230235_a_(T element) { return func_241834_b(name).func_230235_a_(element); }

            @Override
            public List<T> func_230236_b_() { return func_241834_b(name).func_230236_b_(); }

            @Override
            public ResourceLocation func_230234_a_() { return name; }
        };
    }
}
