package com.belnelio.rl.Services.DeviceDetection;

import android.content.pm.PackageManager;
import android.os.Build;

import com.belnelio.rl.Services.BaseService;

import java.io.File;

/**
 * The device checks of DeviceDetectionService: one emulator check and three distinct root checks.
 */
public class DeviceDetectionBaseService extends BaseService
{
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    // Listed under <queries> in the manifest, so that they are visible from API 30 on
    private static final String[] SU_APPS = {
            "eu.chainfire.supersu", "com.topjohnwu.magisk", "com.noshufou.android.su", "com.koushikdutta.superuser"};

    public DeviceDetectionBaseService()
    {

    }

    // The build fields of the SDK emulators (goldfish, ranchu, sdk_gphone) and of Genymotion
    protected boolean IsEmulator()
    {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.startsWith("sdk");
    }

    // The system is signed with the public test keys
    protected boolean IsRootMethod1()
    {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    // An su binary lies in one of the usual places
    protected boolean IsRootMethod2()
    {
        for (String strPath : SU_PATHS)
        {
            if (new File(strPath).exists())
                return true;
        }
        return false;
    }

    // A superuser manager app is installed
    protected boolean IsRootMethod3()
    {
        PackageManager pm = _LogicControler.getApplicationContext().getPackageManager();
        for (String strPackage : SU_APPS)
        {
            try
            {
                pm.getPackageInfo(strPackage, 0);
                return true;
            }
            catch (PackageManager.NameNotFoundException ex)
            {
            }
        }
        return false;
    }
}
