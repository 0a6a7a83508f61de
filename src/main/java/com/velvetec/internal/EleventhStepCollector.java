/*
 * collect gets the ProviderIdInfo instance for the context, stores it in the DataStorage under
 * "provider_id", and returns that same object.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.ProviderIdInfo;

/** Step 11: the provider id (core ProviderIdInfo). */
public final class EleventhStepCollector extends DataCollector {
    public EleventhStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(ProviderIdInfo.getInstance(context));
    }

    @Override
    protected final String getTagName() {
        return "provider_id";
    }
}
