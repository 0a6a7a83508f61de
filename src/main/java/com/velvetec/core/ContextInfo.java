package com.velvetec.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The host app, as its context tells it: package, version, target SDK and install time. */
public final class ContextInfo {
    private String packageName;
    private String versionName;
    private int targetSdkVersion;
    private long firstInstallTime;

    public static ContextInfo collect(Context context) {
        ContextInfo info = new ContextInfo();
        info.packageName = context.getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            info.targetSdkVersion = applicationInfo.targetSdkVersion;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);
            info.versionName = packageInfo.versionName;
            info.firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // The package of a live context is installed; the version stays unknown otherwise.
        }
        return info;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getTargetSdkVersion() {
        return targetSdkVersion;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }
}
