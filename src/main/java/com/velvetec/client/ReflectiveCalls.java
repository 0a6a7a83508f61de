package com.velvetec.client;

/** The SDK's reflective resolver under another name; see ReflectionCache. */
public final class ReflectiveCalls extends ReflectionCache {
    private ReflectiveCalls() {
    }
}
