package com.velvetec.client;

import java.util.Map;

/** The SDK's reflective resolver under another name and other member names; see ReflectionCache. */
public final class isNeedRetry {
    public static final Map<Integer, Object> ICoreLogger = ReflectionCache.cache;

    private isNeedRetry() {
    }

    public static Object bindIsolatedService(int offset, int length, char key) {
        return ReflectionCache.loadClass(offset, length, key);
    }
}
