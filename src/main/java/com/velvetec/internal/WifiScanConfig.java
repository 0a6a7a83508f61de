package com.velvetec.internal;

import java.util.HashSet;
import java.util.Set;

/** The Wi-Fi pre-scan settings: the switches, the scan timeout, the least time between scans, and the tags let through. */
public final class WifiScanConfig {
    public boolean cacheEnabled;
    public boolean cacheOption;
    public boolean scanWifiEnabled;
    public boolean preScanWifiEnabled;
    public int timeout;
    public long minimumInterval;
    public final Set<String> tags = new HashSet<>();

    /** No tags set lets every scan through. */
    public boolean accepts(String tag) {
        return tags.isEmpty() || tags.contains(tag);
    }
}
