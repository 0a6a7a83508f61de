/*
 * Loads the display list through DisplayInfo.loadDisplays and returns what the inherited store
 * makes of it, under the tag "displays".
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.DisplayInfo;

/** Step 7: the displays (core DisplayInfo). */
public final class SeventhStepCollector extends DataCollector {
    public SeventhStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(DisplayInfo.loadDisplays(context));
    }

    @Override
    protected final String getTagName() {
        return "displays";
    }
}
