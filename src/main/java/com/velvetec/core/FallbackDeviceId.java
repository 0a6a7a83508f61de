package com.velvetec.core;

import android.provider.Settings;

import com.velvetec.util.SdkContext;

/** The fallback device id of the fingerprint: the app's ANDROID_ID, read from the SDK's context. */
public final class FallbackDeviceId {
    private FallbackDeviceId() {
    }

    public static String getFallbackValue() {
        return Settings.Secure.getString(SdkContext.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
