/*
 * Builds a SimInfo from the context and returns what the inherited store makes of it, under the
 * tag "sim_info".
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.SimInfo;

/** Step 2: the SIM and operator details (core SimInfo). */
public final class SecondStepCollector extends DataCollector {
    public SecondStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(SimInfo.create(context));
    }

    @Override
    protected final String getTagName() {
        return "sim_info";
    }
}
