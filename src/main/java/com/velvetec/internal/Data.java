/*
 * Wraps a string-keyed map of values. Each typed getter returns the stored value only when its
 * runtime type matches exactly; otherwise it returns null or the caller's default. Builder
 * collects values in its own HashMap, and build copies that map into a new Data.
 */
package com.velvetec.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The key-value data that work takes as input and gives as output.
 */
public class Data {
    /**
     * Backed by an immutable empty map, so EMPTY always reads as empty and nothing can be added to
     * it.
     */
    public static final Data EMPTY = new Data(Collections.emptyMap());

    final Map<String, Object> values;

    Data(Map<String, Object> values) {
        this.values = values;
    }

    public final String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public final String[] getStringArray(String key) {
        Object value = values.get(key);
        return value instanceof String[] ? (String[]) value : null;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        // Only a stored Boolean counts, so a String "true" under the key gives defaultValue.
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public final long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        // Only a Long matches. A stored Integer 5 gives defaultValue, while putLong(key, 5) boxes
        // to Long and gives 5.
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public final int[] getIntArray(String key) {
        Object value = values.get(key);
        return value instanceof int[] ? (int[]) value : null;
    }

    public final Map<String, Object> getKeyValueMap() {
        // A read-only view over this Data's own map rather than a copy, so it tracks that map.
        return Collections.unmodifiableMap(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        final Map<String, Object> values = new HashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public Builder putIntArray(String key, int[] value) {
            values.put(key, value);
            return this;
        }

        /** Puts every value of the data, replacing values under the same keys; null adds none. */
        public Builder putAll(Data data) {
            if (data != null) {
                values.putAll(data.values);
            }
            return this;
        }

        public Data build() {
            // Copying the map means later puts on this builder do not change a Data it already
            // built, and the builder can be reused.
            return new Data(new HashMap<>(values));
        }
    }
}
