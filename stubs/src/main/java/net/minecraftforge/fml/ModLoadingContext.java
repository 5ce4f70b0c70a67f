// Stand-in for Forge (not the real code): the loading context of the mod being constructed.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ThreadLocal<ModLoadingContext> CURRENT = new ThreadLocal<>();

    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext(String modId) { this.modId = modId; }

    public static ModLoadingContext get() { return CURRENT.get(); }

    public static void set(ModLoadingContext context) { CURRENT.set(context); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, modId, fileName));
    }

    /** The file is named modid-type.toml. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        registerConfig(type, spec, modId + "-" + type.extension() + ".toml");
    }

    /** The stand-in has no remote peer to test, so extension points are only accepted. */
    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {}

    public List<ModConfig> getConfigs() { return configs; }
}
