package com.velvetec.core;

import android.net.wifi.WifiInfo;
import android.util.SparseArray;

/** Names of the WifiInfo standard and security type codes. */
final class WifiLabels {
    static final SparseArray<String> standardNames = new SparseArray<>();
    static final SparseArray<String> securityTypeNames = new SparseArray<>();

    static {
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_UNKNOWN, "unknown");
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_LEGACY, "legacy");
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_11N, "11n");
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_11AC, "11ac");
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_11AX, "11ax");
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_11AD, "11ad");
        standardNames.put(android.net.wifi.ScanResult.WIFI_STANDARD_11BE, "11be");
        String[] security = {"open", "wep", "psk", "eap", "sae", "eap_wpa3_enterprise_192_bit", "owe", "wapi_psk",
                "wapi_cert", "eap_wpa3_enterprise", "osen", "passpoint_r1_r2", "passpoint_r3", "dpp"};
        for (int code = 0; code < security.length; code++) {
            securityTypeNames.put(code, security[code]);
        }
        securityTypeNames.put(WifiInfo.SECURITY_TYPE_UNKNOWN, "unknown");
    }

    private WifiLabels() {
    }
}
