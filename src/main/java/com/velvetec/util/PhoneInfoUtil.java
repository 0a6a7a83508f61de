package com.velvetec.util;

/** The keyguard API-level checks, on DependenciesNotFoundException's. */
public final class PhoneInfoUtil {
    private PhoneInfoUtil() {
    }

    /** KeyguardManager.isKeyguardSecure() came with API 16. */
    public static boolean canCheckKeyguardSecure() {
        return DependenciesNotFoundException.isAtLeastApi16();
    }

    /** KeyguardManager.isDeviceLocked() came with API 22. */
    public static boolean canCheckDeviceLocked() {
        return DependenciesNotFoundException.isAtLeastApi22();
    }
}
