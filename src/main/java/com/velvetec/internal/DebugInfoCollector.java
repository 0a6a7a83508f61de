package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.AppIntegrityInfo;

/** The debug_info feature: debuggable app, attached debugger, signature match (core AppIntegrityInfo). */
public final class DebugInfoCollector extends DataCollector {
    public DebugInfoCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(AppIntegrityInfo.create(context));
    }

    @Override
    protected final String getTagName() {
        return "debug_info";
    }
}
