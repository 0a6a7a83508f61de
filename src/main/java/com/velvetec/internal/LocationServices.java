package com.velvetec.internal;

import android.content.Context;

/** Step 12: user, device-admin and files details read with the chain's settings (core LocationServices). */
public final class LocationServices extends DataCollector {
    public LocationServices(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(com.velvetec.core.LocationServices.create(config));
    }

    @Override
    protected final String getTagName() {
        return "location_services";
    }
}
