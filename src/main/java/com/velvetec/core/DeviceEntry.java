package com.velvetec.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The device as its user and its build name it: the device name setting, device and model. */
public final class DeviceEntry {
    private String name;
    private String device;
    private String model;

    public static DeviceEntry read(Context context) {
        DeviceEntry entry = new DeviceEntry();
        entry.name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        entry.device = Build.DEVICE;
        entry.model = Build.MODEL;
        return entry;
    }

    public String getName() {
        return name;
    }

    public String getDevice() {
        return device;
    }

    public String getModel() {
        return model;
    }
}
