package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.DrmDeviceId;

/** Step 8: the MediaDrm device id (core DrmDeviceId; MediaDrm needs API 18). */
public final class EighthStepCollector extends DataCollector {
    public EighthStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(DrmDeviceId.readKey());
    }

    @Override
    protected final String getTagName() {
        return "drm_id";
    }
}
