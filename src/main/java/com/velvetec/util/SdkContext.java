package com.velvetec.util;

import com.velvetec.internal.ContextProvider;

/** The SDK's application context holder under another name; see internal.ContextProvider. */
public final class SdkContext extends ContextProvider {
    private SdkContext() {
    }

    public static Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }
}
