package com.velvetec.client;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's reflective resolver: a method cache keyed by int and the look-up of a class whose
 * name is hidden in a key table. The table is not in this source, so every look-up fails with
 * UnsupportedOperationException, as the inline decoders fail on their emptied tables.
 */
public class ReflectionCache {
    public static final Map<Integer, Object> cache = new HashMap<>();
    public static final Map<Integer, Object> methods = cache;
    public static final Map<Integer, Object> methodCache = cache;

    protected ReflectionCache() {
    }

    public static Object loadClass(int offset, int length, char key) {
        throw new UnsupportedOperationException("hidden class name table");
    }

    public static Object resolveClass(int offset, int length, char key) {
        return loadClass(offset, length, key);
    }

    public static Object resolve(int offset, int length, char key) {
        return loadClass(offset, length, key);
    }

    public static Object findClass(int offset, int length, char key) {
        return loadClass(offset, length, key);
    }
}
