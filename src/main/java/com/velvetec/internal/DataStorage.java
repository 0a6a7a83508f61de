package com.velvetec.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The device data that collectors gather, kept in memory under each collector's tag name. */
public class DataStorage extends CollectorConfig {
    public enum StorageKind { Memory }

    public enum Type { Memory }

    private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<>());

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
