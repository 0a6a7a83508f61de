package com.velvetec.internal;

/** StorageProvider under the name CollectOtherDataWorker uses. */
public final class DataStorageFactory {
    private DataStorageFactory() {
    }

    public static DataStorage create(DataStorage.StorageKind kind) {
        return StorageProvider.get(DataStorage.Type.valueOf(kind.name()));
    }
}
