package com.velvetec.internal;

import android.content.Context;

/**
 * Holds the SDK's one application context; the SDK client sets it when it is created.
 */
public class ContextProvider {
    private static volatile Context context;

    protected ContextProvider() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextProvider.context = context == null ? null : context.getApplicationContext();
    }
}
