package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.DeviceLockInfo;

/** Step 3: the lock-screen and storage-encryption state (core DeviceLockInfo; the core bean of this name is only made by a hidden factory). */
public final class ThirdStepCollector extends DataCollector {
    public ThirdStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(DeviceLockInfo.create(context));
    }

    @Override
    protected final String getTagName() {
        return "device_lock";
    }
}
