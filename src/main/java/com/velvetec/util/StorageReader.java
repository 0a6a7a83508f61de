package com.velvetec.util;

/** Reads a value of the SDK's key-value store; null when it holds none. */
public final class StorageReader {
    private StorageReader() {
    }

    public static String read(String key) {
        StorageSetup.prepare();
        return StorageSetup.preferences.getString(key, null);
    }
}
