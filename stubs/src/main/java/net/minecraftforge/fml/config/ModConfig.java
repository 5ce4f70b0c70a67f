// Stand-in for Forge (not the real code): a registered config file of a mod, loaded through night-config.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() { return name().toLowerCase(); }
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public Type getType() { return type; }

    public String getModId() { return modId; }

    public String getFileName() { return fileName; }

    public ForgeConfigSpec getSpec() { return spec; }

    /** Reads dir/fileName (missing or wrong values get their defaults, written back) and hands it to the spec. */
    public void load(Path dir) {
        CommentedFileConfig file = CommentedFileConfig.builder(dir.resolve(fileName)).sync().preserveInsertionOrder().build();
        file.load();
        if (spec.correct(file)) file.save();
        spec.setConfig(file);
        spec.saveTo(dir.resolve(fileName));
        file.close();
    }

    public static class ModConfigEvent extends Event {
        private final ModConfig config;

        protected ModConfigEvent(ModConfig config) { this.config = config; }

        public ModConfig getConfig() { return config; }
    }

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }
}
