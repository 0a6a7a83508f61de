/*
 * collect loads the system properties through PropertiesList, which takes no context. It stores
 * the result under "properties" and returns it.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.PropertiesList;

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
    protected final String getTagName() {
        return "properties";
    }
}
