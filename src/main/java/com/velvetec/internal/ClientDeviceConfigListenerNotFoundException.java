package com.velvetec.internal;

import android.content.Context;

/** Step 9: the sensors, unfiltered (core ClientDeviceConfigListenerNotFoundException). */
public final class ClientDeviceConfigListenerNotFoundException extends DataCollector {
    public ClientDeviceConfigListenerNotFoundException(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(com.velvetec.core.ClientDeviceConfigListenerNotFoundException.create(context, null));
    }

    @Override
    protected final String getTagName() {
        return "sensors";
    }
}
