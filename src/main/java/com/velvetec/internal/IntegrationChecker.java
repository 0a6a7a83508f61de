package com.velvetec.internal;

import java.util.UUID;

/** Checks how the SDK is integrated into the app and reports suggestion codes. */
public interface IntegrationChecker {
    UUID startCheck(IntegrationCheckRequest request);

    int getCheckCount();

    boolean registerCallback(UUID jobId, ResultCallback resultCallback);

    interface ResultCallback {
        /** The suggestion codes of a finished check, or null when it gave none. */
        void onResult(int[] suggestionCodes);
    }
}
