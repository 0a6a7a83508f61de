package com.velvetec.internal;

/** The SDK's application context holder under another name; see ContextProvider. */
public final class GeofencingApi extends ContextProvider {
    private GeofencingApi() {
    }
}
