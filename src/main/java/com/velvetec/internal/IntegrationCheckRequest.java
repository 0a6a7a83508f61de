package com.velvetec.internal;

/** What an integration check looks at: the app package and the permissions the SDK needs there. */
public final class IntegrationCheckRequest {
    private final String checkTarget;
    private final String[] checkOptions;

    public IntegrationCheckRequest(String checkTarget, String[] checkOptions) {
        this.checkTarget = checkTarget;
        this.checkOptions = checkOptions;
    }

    public String getCheckTarget() {
        return checkTarget;
    }

    public String[] getCheckOptions() {
        return checkOptions;
    }
}
