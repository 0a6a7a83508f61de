package com.velvetec.util;

import android.content.Context;

import com.velvetec.internal.ContextProvider;

/** Looks up a system service through the SDK's application context. */
public final class SystemServices {
    private SystemServices() {
    }

    public static Object getService(String name) {
        Context context = ContextProvider.getContext();
        return context == null ? null : context.getSystemService(name);
    }
}
