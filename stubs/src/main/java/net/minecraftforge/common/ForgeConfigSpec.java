// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    /** The values of this spec, in definition order. */
    public List<ConfigValue<?>> values() {
        return values;
    }

    /** Reads a TOML file if it exists; missing or invalid entries keep their current value. */
    public void load(Path file) {
        if (!Files.exists(file)) return;
        Config config;
        try (Reader reader = Files.newBufferedReader(file)) {
            config = new TomlParser().parse(reader);
        } catch (Exception e) {
            System.err.println("[config] cannot read " + file.getFileName() + ": " + e.getMessage());
            return;
        }
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.getPath());
            if (raw != null && !value.accept(raw))
                System.err.println("[config] invalid value for " + String.join(".", value.getPath()) + ": " + raw + ", keeping " + value.get());
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Drops the lines, unlike Forge, which keeps them as comments written into the config
         * file.
         */
        public Builder comment(String... lines) {
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(split(path));
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than are on the path");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(fullPath(path), defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(fullPath(path), defaultValue, listConverter(elementValidator, false)));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return defineListAllowEmpty(split(path), defaultSupplier, elementValidator);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(fullPath(path), defaultSupplier.get(), listConverter(elementValidator, true)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> fullPath(String path) {
            return fullPath(split(path));
        }

        private List<String> fullPath(List<String> path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(path);
            return Collections.unmodifiableList(full);
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }

        @SuppressWarnings("unchecked")
        private static <T> Function<Object, List<? extends T>> listConverter(Predicate<Object> elementValidator, boolean allowEmpty) {
            return raw -> {
                if (!(raw instanceof List<?> list) || (!allowEmpty && list.isEmpty())) return null;
                for (Object element : list) if (!elementValidator.test(element)) return null;
                return Collections.unmodifiableList(new ArrayList<>((List<T>) list));
            };
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Function<Object, T> converter;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, T> converter) {
            this.path = path;
            this.converter = converter;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        /** Sets the value if it passes the same checks as loading; an invalid value is refused. */
        public void set(T newValue) {
            accept(newValue);
        }

        public List<String> getPath() {
            return path;
        }

        boolean accept(Object raw) {
            T converted = raw == null ? null : converter.apply(raw);
            if (converted == null) return false;
            value = converted;
            return true;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, raw -> {
                if (!(raw instanceof Integer || raw instanceof Long || raw instanceof Short || raw instanceof Byte)) return null;
                long n = ((Number) raw).longValue();
                return n >= min && n <= max ? (int) n : null;
            });
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, raw -> {
                if (!(raw instanceof Number number)) return null;
                double d = number.doubleValue();
                return d >= min && d <= max ? d : null;
            });
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue) {
            super(path, defaultValue, raw -> {
                Class<T> type = defaultValue.getDeclaringClass();
                if (type.isInstance(raw)) return type.cast(raw);
                if (raw instanceof String name)
                    for (T constant : type.getEnumConstants())
                        if (constant.name().equalsIgnoreCase(name)) return constant;
                return null;
            });
        }
    }
}
