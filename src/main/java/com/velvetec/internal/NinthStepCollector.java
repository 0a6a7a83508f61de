/*
 * collect passes the context and a null second argument to SensorList.create. It stores the list
 * under "sensors" and returns it.
 */
package com.velvetec.internal;

import android.content.Context;

/** Step 9: the sensors, unfiltered (core SensorList). */
public final class NinthStepCollector extends DataCollector {
    public NinthStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(com.velvetec.core.SensorList.create(context, null));
    }

    @Override
    protected final String getTagName() {
        return "sensors";
    }
}
