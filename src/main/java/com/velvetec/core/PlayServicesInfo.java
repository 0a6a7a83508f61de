/*
 * Asks the PackageManager whether the Google Play services package is installed and keeps its
 * version name. Each call to read builds a fresh snapshot.
 */
package com.velvetec.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Whether the Google Play services that the SDK depends on are installed, and their version. */
public final class PlayServicesInfo {
    private boolean installed;
    private String versionName;

    /**
     * A missing package surfaces as NameNotFoundException. That case maps to installed false and
     * leaves versionName null; no other exception is caught.
     */
    public static PlayServicesInfo read(Context context) {
        PlayServicesInfo info = new PlayServicesInfo();
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            info.installed = true;
            info.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            info.installed = false;
        }
        return info;
    }

    public boolean isInstalled() {
        return installed;
    }

    public String getVersionName() {
        return versionName;
    }
}
