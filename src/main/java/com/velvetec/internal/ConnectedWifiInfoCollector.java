package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.WifiConnectionInfo;

/**
 * The connected_wifi_info feature (core WifiConnectionInfo). The two numbers the worker reads
 * from its settings are taken but not needed by the connection read.
 */
public final class ConnectedWifiInfoCollector extends DataCollector {
    private final boolean wifiStandard;
    private final boolean withLinkInfo;

    public ConnectedWifiInfoCollector(DataStorage storage, boolean wifiStandard, int primaryValue, int secondaryValue,
            boolean withLinkInfo) {
        super(storage);
        this.wifiStandard = wifiStandard;
        this.withLinkInfo = withLinkInfo;
    }

    @Override
    public final Object collect(Context context) {
        return store(WifiConnectionInfo.create(context, wifiStandard, withLinkInfo));
    }

    @Override
    protected final String getTagName() {
        return "connected_wifi_info";
    }
}
