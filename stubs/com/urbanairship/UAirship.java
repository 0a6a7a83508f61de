// Stand-in for the push SDK's UAirship, which no registry serves: only the two static members
// that GeneralBaseService calls, answered from the application's own context.
package com.urbanairship;

import android.content.pm.PackageManager;

import com.belnelio.rl.WebWrapperApp;

public class UAirship
{
    public static PackageManager getPackageManager()
    {
        return WebWrapperApp.getContext().getPackageManager();
    }

    public static String getPackageName()
    {
        return WebWrapperApp.getContext().getPackageName();
    }
}
