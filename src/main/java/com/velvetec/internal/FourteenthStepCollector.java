package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.PropertiesList;

import org.w3c.dom.Element;

/** Step 14: the system properties (core PropertiesList). */
public final class FourteenthStepCollector extends DataCollector {
    public FourteenthStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(PropertiesList.load());
    }

    @Override
    protected final Element toElement(Object data) {
        return textElement(data);
    }

    @Override
    protected final String getTagName() {
        return "properties";
    }
}
