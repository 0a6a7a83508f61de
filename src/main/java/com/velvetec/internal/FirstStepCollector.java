/*
 * collect gets the DeviceInfo instance for the context, stores it under "device_info" in the
 * DataStorage, and returns the same object.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.DeviceInfo;

/** Step 1: the device's build details (core DeviceInfo). */
public final class FirstStepCollector extends DataCollector {
    public FirstStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(DeviceInfo.getInstance(context));
    }

    @Override
    protected final String getTagName() {
        return "device_info";
    }
}
