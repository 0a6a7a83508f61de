package com.velvetec.util;

/** The SIM API-level checks, on DependenciesNotFoundException's. */
public final class SdkSupport {
    private SdkSupport() {
    }

    /** TelephonyManager.getSimState(int) came with API 26. */
    public static boolean hasSlotSimState() {
        return DependenciesNotFoundException.isAtLeastApi26();
    }

    /** TelephonyManager.getCarrierIdFromSimMccMnc() came with API 29. */
    public static boolean hasCarrierIdFromMccMnc() {
        return DependenciesNotFoundException.isAtLeastApi29();
    }

    /** TelephonyManager.getSimCarrierId() came with API 28. */
    public static boolean hasSimCarrierId() {
        return DependenciesNotFoundException.isAtLeastApi28();
    }
}
