/*
 * Static support checks. They test whether the OS is at least Android P, where the framework
 * BiometricPrompt exists, or Android M, where fingerprint APIs begin. A third check tests whether
 * USE_FINGERPRINT is granted to the given context.
 */
package com.belnelio.rl.Services.TouchID;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class BiometricUtils
{
    public static boolean isBiometricPromptEnabled() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    }
    public static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED;

    }

}
