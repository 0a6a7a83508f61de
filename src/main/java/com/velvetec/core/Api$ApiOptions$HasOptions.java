package com.velvetec.core;

import android.provider.Settings;

import com.velvetec.util.ClientDeviceConfigListenerNotFoundException;

/** The fallback device id of the fingerprint: the app's ANDROID_ID, read from the SDK's context. */
public final class Api$ApiOptions$HasOptions {
    private Api$ApiOptions$HasOptions() {
    }

    public static String getFallbackValue() {
        return Settings.Secure.getString(ClientDeviceConfigListenerNotFoundException.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
