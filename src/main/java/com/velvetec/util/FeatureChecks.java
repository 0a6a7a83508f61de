package com.velvetec.util;

/** The Wi-Fi API-level checks, on ApiLevel's. */
public final class FeatureChecks {
    private FeatureChecks() {
    }

    /** WifiInfo.getWifiStandard() came with API 30. */
    public static boolean supportsWifiStandard() {
        return ApiLevel.isAtLeastApi30();
    }

    /** WifiInfo.getCurrentSecurityType() came with API 31. */
    public static boolean supportsSecurityType() {
        return ApiLevel.isAtLeastApi31();
    }

    /** WifiInfo.getTxLinkSpeedMbps() and getRxLinkSpeedMbps() came with API 29. */
    public static boolean supportsLinkSpeeds() {
        return ApiLevel.isAtLeastApi29();
    }

    /** WifiInfo.getApMldMacAddress() and getApMloLinkId() came with API 33. */
    public static boolean supportsMlo() {
        return ApiLevel.isAtLeastApi33();
    }
}
