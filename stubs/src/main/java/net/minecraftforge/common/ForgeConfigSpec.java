// Stand-in for Forge's config spec: ranged values that take a config file's value when it lies in range.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Config config) {
        for (ConfigValue<?> value : values) value.load(config);
    }

    public static class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment is dropped here; Forge keeps it to write into the config file.
         */
        public Builder comment(String comment) { return this; }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return define(new DoubleValue(path, defaultValue, min, max));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return define(new IntValue(path, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V define(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public abstract static class ConfigValue<T extends Comparable<T>> {

        private final String path;
        private final T defaultValue, min, max;
        private T value;

        ConfigValue(String path, T defaultValue, T min, T max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        abstract T convert(Object raw);

        void load(Config config) {
            T read = convert(config.get(path));
            // An out-of-range value falls back to the default here, whereas Forge clamps it to the
            // nearest bound; nothing is written back to the file.
            value = read != null && read.compareTo(min) >= 0 && read.compareTo(max) <= 0 ? read : defaultValue;
        }

        public T get() { return value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {

        DoubleValue(String path, double defaultValue, double min, double max) { super(path, defaultValue, min, max); }

        @Override
        Double convert(Object raw) { return raw instanceof Number n ? n.doubleValue() : null; }
    }

    public static class IntValue extends ConfigValue<Integer> {

        IntValue(String path, int defaultValue, int min, int max) { super(path, defaultValue, min, max); }

        @Override
        Integer convert(Object raw) { return raw instanceof Integer i ? i : null; }
    }
}
