package com.velvetec.util;

/** The SIM API-level checks, on ApiLevel's. */
public final class SdkSupport {
    private SdkSupport() {
    }

    /** TelephonyManager.getSimState(int) came with API 26. */
    public static boolean hasSlotSimState() {
        return ApiLevel.isAtLeastApi26();
    }

    /** TelephonyManager.getCarrierIdFromSimMccMnc() came with API 29. */
    public static boolean hasCarrierIdFromMccMnc() {
        return ApiLevel.isAtLeastApi29();
    }

    /** TelephonyManager.getSimCarrierId() came with API 28. */
    public static boolean hasSimCarrierId() {
        return ApiLevel.isAtLeastApi28();
    }
}
