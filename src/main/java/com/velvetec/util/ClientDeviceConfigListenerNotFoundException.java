package com.velvetec.util;

import com.velvetec.internal.ContextProvider;

/** The SDK's application context holder under another name; see internal.ContextProvider. */
public final class ClientDeviceConfigListenerNotFoundException extends ContextProvider {
    private ClientDeviceConfigListenerNotFoundException() {
    }

    public static Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }
}
