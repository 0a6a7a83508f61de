package com.velvetec.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** The battery_info feature: the extras (level, scale, status, plugged, ...) of the sticky battery broadcast. */
public final class BatteryInfoCollector extends DataCollector {
    public BatteryInfoCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return store(battery == null ? null : battery.getExtras());
    }

    @Override
    protected final String getTagName() {
        return "battery_info";
    }
}
