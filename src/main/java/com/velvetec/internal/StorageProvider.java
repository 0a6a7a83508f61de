package com.velvetec.internal;

/** Hands out the one in-memory DataStorage that the device-data workers share. */
public final class StorageProvider {
    private static final DataStorage MEMORY = new DataStorage();

    private StorageProvider() {
    }

    public static DataStorage get(DataStorage.Type type) {
        return MEMORY;
    }
}
