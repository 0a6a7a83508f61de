package com.velvetec.internal;

/** Step 6: the screen (core DetectWrongIntegrationWorker, without its options), kept under its own tag. */
public final class DetectWrongIntegrationWorker extends ScreenInfoCollector {
    public DetectWrongIntegrationWorker(DataStorage storage) {
        super(storage, false, false);
    }

    @Override
    protected final String getTagName() {
        return "screen";
    }
}
