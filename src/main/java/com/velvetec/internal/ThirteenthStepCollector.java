/*
 * Stores MediaCodecSnapshot.getInstance() through the inherited store under the tag
 * "media_codecs"; the context passed to collect is not used.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.MediaCodecSnapshot;

/** Step 13: the media codecs (core MediaCodecSnapshot). */
public final class ThirteenthStepCollector extends DataCollector {
    public ThirteenthStepCollector(DataStorage storage) {
        super(storage);
    }

    @Override
    public final Object collect(Context context) {
        return store(MediaCodecSnapshot.getInstance());
    }

    @Override
    protected final String getTagName() {
        return "media_codecs";
    }
}
