// Stand-in for Minecraft 1.16.5 (not the real code): the host's reading of the data/<ns>/<folder>/**.json files found on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public final class ClasspathData {
    private ClasspathData() {}

    /** id (ns:path without .json) -> the files of that id, in classpath order. Folder is e.g. "recipes" or "tags/items". */
    public static Map<ResourceLocation, List<JsonObject>> read(String folder) {
        Map<ResourceLocation, List<JsonObject>> result = new LinkedHashMap<>();
        try {
            // Files come only from the data folders on the classpath, in classpath order and then
            // by file name, unlike Minecraft, which reads them through its list of data packs.
            Enumeration<URL> roots = ClasspathData.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : jar.stream().sorted((a, b) -> a.getName().compareTo(b.getName())).collect(Collectors.toList())) {
                        ResourceLocation id = id(entry.getName().substring(entry.getName().indexOf('/') + 1), folder);
                        if (entry.getName().startsWith("data/") && id != null) add(result, id, jar.getInputStream(entry));
                    }
                } else {
                    Path base = Paths.get(root.toURI());
                    try (Stream<Path> walk = Files.walk(base)) {
                        for (Path file : walk.sorted().collect(Collectors.toList())) {
                            ResourceLocation id = id(base.relativize(file).toString().replace('\\', '/'), folder);
                            if (id != null) add(result, id, Files.newInputStream(file));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** "ns/folder/path.json" -> ns:path, else null. */
    private static ResourceLocation id(String name, String folder) {
        int slash = name.indexOf('/');
        if (slash < 0 || !name.endsWith(".json") || !name.startsWith(folder + "/", slash + 1)) return null;
        return new ResourceLocation(name.substring(0, slash), name.substring(slash + folder.length() + 2, name.length() - 5));
    }

    private static void add(Map<ResourceLocation, List<JsonObject>> result, ResourceLocation id, InputStream stream) throws IOException {
        try (InputStream in = stream) {
            result.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }
}
