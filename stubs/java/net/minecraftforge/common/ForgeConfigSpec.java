// Stand-in for Forge's config spec on night-config: sections, keys, defaults, ranges and comments,
// checked and corrected against the loaded TOML file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.logging.LogUtils;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;

/**
 * The Builder turns each define into a path under the pushed sections and registers its default
 * and check with night-config. The last comment call attaches to the next define only. build gives
 * every value the one spec it reads through. acceptConfig corrects the file only when night-config
 * finds it wrong, logging each replaced value, then rewrites the file in definition order before
 * keeping it. get throws until acceptConfig has run, and set writes to the loaded config without
 * calling save.
 */
public class ForgeConfigSpec {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final ConfigSpec spec;
    private final List<ConfigValue<?>> values;
    private volatile CommentedConfig config;

    private ForgeConfigSpec(ConfigSpec spec, List<ConfigValue<?>> values) {
        this.spec = spec;
        this.values = List.copyOf(values);
        this.values.forEach(value -> value.spec = this);
    }

    /**
     * Takes the loaded file. A missing key, or a value out of range or of the wrong type, is set to
     * its default, unknown keys are dropped, and the file is rewritten with every key in definition
     * order with its comment.
     */
    public void acceptConfig(CommentedFileConfig file) {
        if (!spec.isCorrect(file)) {
            spec.correct(file, (action, path, incorrect, corrected) -> {
                if (action == ConfigSpec.CorrectionAction.REPLACE) {
                    LOGGER.warn("Incorrect key {} in {} was corrected from {} to its default, {}.",
                        String.join(".", path), file.getNioPath().getFileName(), incorrect, corrected);
                }
            });
            List<Object> corrected = values.stream().<Object>map(value -> file.get(value.path)).toList();
            file.clear();
            for (int i = 0; i < values.size(); i++) {
                ConfigValue<?> value = values.get(i);
                file.set(value.path, corrected.get(i));
                file.setComment(value.path, value.comment);
            }
            file.save();
        }
        config = file;
    }

    /** The values by dotted path. */
    public Map<String, ConfigValue<?>> getValues() {
        Map<String, ConfigValue<?>> byPath = new LinkedHashMap<>();
        values.forEach(value -> byPath.put(String.join(".", value.path), value));
        return byPath;
    }

    public static class Builder {
        private final ConfigSpec spec = new ConfigSpec();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String section) {
            currentPath.add(section);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            List<String> path = path(key);
            spec.define(path, defaultValue, value -> value instanceof Boolean);
            return add(new BooleanValue(path, comment));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            List<String> path = path(key);
            spec.defineInRange(path, defaultValue, min, max);
            return add(new IntValue(path, comment));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            List<String> path = path(key);
            spec.defineInRange(path, defaultValue, min, max);
            return add(new DoubleValue(path, comment));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            return Pair.of(object, build());
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(spec, values);
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(key);
            return List.copyOf(path);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, String comment) {
            this.path = path;
            this.comment = comment;
        }

        @Override
        public T get() {
            CommentedConfig loaded = spec == null ? null : spec.config;
            if (loaded == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return loaded.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment) {
            super(path, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment) {
            super(path, comment);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, String comment) {
            super(path, comment);
        }
    }
}
