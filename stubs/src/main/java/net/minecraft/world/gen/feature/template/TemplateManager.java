// Stand-in for Minecraft 1.16.5 (not the real code): loads structure templates from data/<ns>/structures/<path>.nbt (gzip-compressed NBT) on the classpath.
package net.minecraft.world.gen.feature.template;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    /** The template of that name, or null when there is none (or it does not parse). */
    @Nullable
    public Template func_200219_b(ResourceLocation name) {
        return templates.computeIfAbsent(name, TemplateManager::load);
    }

    @Nullable
    private static Template load(ResourceLocation name) {
        String path = "data/" + name.func_110624_b() + "/structures/" + name.func_110623_a() + ".nbt";
        try (InputStream in = TemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            Template template = new Template();
            template.read(CompressedStreamTools.func_74796_a(in));
            return template;
        } catch (Exception e) {
            return null;
        }
    }
}
