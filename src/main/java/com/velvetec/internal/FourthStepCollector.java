/*
 * collect builds the device settings from the context with DeviceSettings.create, puts them under
 * "device_settings" in the DataStorage, and returns them.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.DeviceSettings;

/** Step 4: the global, system and secure settings (core DeviceSettings). */
public final class FourthStepCollector extends DataCollector {
    public FourthStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(DeviceSettings.create(context));
    }

    @Override
    protected final String getTagName() {
        return "device_settings";
    }
}
