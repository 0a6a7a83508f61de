/*
 * Lazily opens the SDK's private shared preferences and caches them in a package-visible field on
 * the first prepare().
 */
package com.velvetec.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the SDK's key-value store in the application context. */
public final class StorageSetup {
    static SharedPreferences preferences;

    private StorageSetup() {
    }

    public static void prepare() {
        // Readers must call prepare() first; preferences stays null until then.
        if (preferences == null) {
            preferences = SdkContext.getContext()
                    .getSharedPreferences("com.velvetec.storage", Context.MODE_PRIVATE);
        }
    }
}
