package com.velvetec.platform.logger;

/**
 * A logger outside the SDK that log entries may be forwarded to; none is installed, so
 * getInstance() gives null.
 */
public final class ExternalLogger {
    private static ExternalLogger instance;

    private ExternalLogger() {
    }

    public static ExternalLogger getInstance() {
        return instance;
    }
}
