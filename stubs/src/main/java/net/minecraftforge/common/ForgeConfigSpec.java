// Stand-in for Forge (not the real code): a config spec of sectioned, commented values with defaults.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlWriter;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final List<Object[]> sectionComments;
    private CommentedConfig config;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values, List<Object[]> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public boolean isLoaded() { return config != null; }

    public void setConfig(CommentedConfig config) {
        // Keeps a copy and corrects nothing; Forge keeps the given config itself, corrects it and
        // saves the file when it is wrong.
        this.config = CommentedConfig.copy(config, LinkedHashMap::new);
    }

    /** The file the loaded config came from; a value set afterwards is written back to it, as Forge's autosave does. */
    public void saveTo(Path file) { this.file = file; }

    /** Puts the default in place of every missing value or value of another type; true if anything changed. */
    public boolean correct(CommentedConfig target) {
        // Keys the spec does not define stay in the target, where Forge removes them; Forge also
        // returns a count of corrections, not a boolean.
        boolean changed = false;
        for (Object[] section : sectionComments) {
            @SuppressWarnings("unchecked") List<String> path = (List<String>) section[0];
            if (target.getComment(path) == null) target.setComment(path, (String) section[1]);
        }
        for (ConfigValue<?> value : values) {
            Object current = target.get(value.path);
            if (current == null || !value.defaultValue.getClass().isInstance(current) || !value.accepts(current)) {
                target.set(value.path, value.defaultValue);
                changed = true;
            }
            if (value.comment != null && target.getComment(value.path) == null) {
                target.setComment(value.path, value.comment);
                changed = true;
            }
        }
        return changed;
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec[] spec;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;

        ConfigValue(ForgeConfigSpec[] spec, List<String> path, T defaultValue, String comment) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        /** The default until the file is loaded. */
        public T get() {
            // Forge's check for an unbuilt spec throws NullPointerException rather than
            // IllegalStateException.
            if (spec[0] == null) throw new IllegalStateException("Cannot get config value before spec is built: " + path);
            return spec[0].config == null ? defaultValue : spec[0].config.get(path);
        }

        /** Changes the value in the loaded config. */
        public void set(T value) {
            // Forge checks the spec and the config with NullPointerException rather than
            // IllegalStateException.
            if (spec[0] == null || spec[0].config == null) throw new IllegalStateException("Cannot set config value before it is loaded: " + path);
            spec[0].config.set(path, value);
            if (spec[0].file != null) new TomlWriter().write(spec[0].config, spec[0].file.toFile(), WritingMode.REPLACE);
        }

        boolean accepts(Object value) { return true; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec[] spec, List<String> path, Boolean defaultValue, String comment) { super(spec, path, defaultValue, comment); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(ForgeConfigSpec[] spec, List<String> path, Integer defaultValue, String comment, int min, int max) {
            super(spec, path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean accepts(Object value) { return (Integer) value >= min && (Integer) value <= max; }
    }

    public static class Builder {
        private final ForgeConfigSpec[] built = new ForgeConfigSpec[1];
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<Object[]> sectionComments = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) sectionComments.add(new Object[] { new ArrayList<>(currentPath), comment });
            comment = null;
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            ConfigValue<T> value = new ConfigValue<>(built, full, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(built, path(path), defaultValue, comment));
        }

        /** A value out of the range is corrected to the default on load. */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(built, path(path), defaultValue, comment, min, max));
        }

        private List<String> path(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            comment = null;
            values.add(value);
            return value;
        }

        /** Builds the values object with this builder, then the spec. */
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            return Pair.of(object, build());
        }

        public ForgeConfigSpec build() {
            built[0] = new ForgeConfigSpec(values, sectionComments);
            return built[0];
        }
    }
}
