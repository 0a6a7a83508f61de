/*
 * Builds the screen information with ScreenInfo.create, passing the Wi-Fi and location flags fixed
 * at construction, and returns what the inherited store makes of it. Results are tagged
 * "screen_info" unless a subclass overrides the tag, as the step-six collector does.
 */
package com.velvetec.internal;

import android.content.Context;

/** The screen_info feature: the screen with both options (core ScreenInfo). */
public class ScreenInfoCollector extends DataCollector {
    private final boolean includeWifi;
    private final boolean includeLocation;

    public ScreenInfoCollector(DataStorage storage, boolean includeWifi, boolean includeLocation) {
        super(storage);
        this.includeWifi = includeWifi;
        this.includeLocation = includeLocation;
    }

    @Override
    public final Object collect(Context context) {
        return store(com.velvetec.core.ScreenInfo.create(context, includeWifi, includeLocation));
    }

    @Override
    protected String getTagName() {
        return "screen_info";
    }
}
