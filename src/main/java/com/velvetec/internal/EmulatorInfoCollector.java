package com.velvetec.internal;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The emulators_info feature: the Build fields that tell an emulator, and "emulator", true when
 * one of them holds a marker of the comma-separated list the collector is given.
 */
public final class EmulatorInfoCollector extends DataCollector {
    private final String markers;

    public EmulatorInfoCollector(DataStorage storage, String markers) {
        super(storage);
        this.markers = markers;
    }

    @Override
    public final Object collect(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("fingerprint", Build.FINGERPRINT);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("brand", Build.BRAND);
        info.put("device", Build.DEVICE);
        info.put("product", Build.PRODUCT);
        info.put("hardware", Build.HARDWARE);
        boolean emulator = false;
        for (String marker : markers == null ? new String[0] : markers.toLowerCase(Locale.ROOT).split(",")) {
            for (Object value : info.values()) {
                emulator |= !marker.trim().isEmpty() && String.valueOf(value).toLowerCase(Locale.ROOT).contains(marker.trim());
            }
        }
        info.put("emulator", emulator);
        return store(info);
    }

    @Override
    protected final String getTagName() {
        return "emulators_info";
    }
}
