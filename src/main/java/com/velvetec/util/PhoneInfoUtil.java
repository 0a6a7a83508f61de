package com.velvetec.util;

/** The keyguard API-level checks, on ApiLevel's. */
public final class PhoneInfoUtil {
    private PhoneInfoUtil() {
    }

    /** KeyguardManager.isKeyguardSecure() came with API 16. */
    public static boolean canCheckKeyguardSecure() {
        return ApiLevel.isAtLeastApi16();
    }

    /** KeyguardManager.isDeviceLocked() came with API 22. */
    public static boolean canCheckDeviceLocked() {
        return ApiLevel.isAtLeastApi22();
    }
}
