package com.velvetec.util;

/** The Wi-Fi API-level checks, on DependenciesNotFoundException's. */
public final class FeatureChecks {
    private FeatureChecks() {
    }

    /** WifiInfo.getWifiStandard() came with API 30. */
    public static boolean supportsWifiStandard() {
        return DependenciesNotFoundException.isAtLeastApi30();
    }

    /** WifiInfo.getCurrentSecurityType() came with API 31. */
    public static boolean supportsSecurityType() {
        return DependenciesNotFoundException.isAtLeastApi31();
    }

    /** WifiInfo.getTxLinkSpeedMbps() and getRxLinkSpeedMbps() came with API 29. */
    public static boolean supportsLinkSpeeds() {
        return DependenciesNotFoundException.isAtLeastApi29();
    }

    /** WifiInfo.getApMldMacAddress() and getApMloLinkId() came with API 33. */
    public static boolean supportsMlo() {
        return DependenciesNotFoundException.isAtLeastApi33();
    }
}
