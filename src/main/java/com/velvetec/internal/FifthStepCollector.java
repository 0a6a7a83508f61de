/*
 * collect asks SecurityProviderInfo for the provider list and stores the result under
 * "security_providers" before returning it.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.SecurityProviderInfo;

/** Step 5: the security providers, with their algorithms when detailed (core SecurityProviderInfo). */
public final class FifthStepCollector extends DataCollector {
    /**
     * Set once in the constructor, so every collect call reads at the same level of detail.
     */
    private final boolean detailed;

    public FifthStepCollector(DataStorage storage, boolean detailed) {
        super(storage);
        this.detailed = detailed;
    }

    @Override
    public final Object collect(Context context) {
        return store(SecurityProviderInfo.collect(detailed));
    }

    @Override
    protected final String getTagName() {
        return "security_providers";
    }
}
