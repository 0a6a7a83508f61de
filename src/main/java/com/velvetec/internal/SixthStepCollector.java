package com.velvetec.internal;

/** Step 6: the screen (core ScreenInfo, without its options), kept under its own tag. */
public final class SixthStepCollector extends ScreenInfoCollector {
    public SixthStepCollector(DataStorage storage) {
        super(storage, false, false);
    }

    @Override
    protected final String getTagName() {
        return "screen";
    }
}
