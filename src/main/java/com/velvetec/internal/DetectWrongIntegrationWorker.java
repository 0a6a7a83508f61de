package com.velvetec.internal;

import android.content.Context;

import org.w3c.dom.Element;

/** Step 6: the screen (core DetectWrongIntegrationWorker, without its options). */
public final class DetectWrongIntegrationWorker extends DataCollector {
    public DetectWrongIntegrationWorker(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(com.velvetec.core.DetectWrongIntegrationWorker.create(context, false, false));
    }

    @Override
    protected final Element toElement(Object data) {
        return textElement(data);
    }

    @Override
    protected final String getTagName() {
        return "screen";
    }
}
