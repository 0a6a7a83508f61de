package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.ProviderIdInfo;

import org.w3c.dom.Element;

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
    protected final Element toElement(Object data) {
        return textElement(data);
    }

    @Override
    protected final String getTagName() {
        return "provider_id";
    }
}
