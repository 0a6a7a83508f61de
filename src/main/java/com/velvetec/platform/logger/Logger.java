package com.velvetec.platform.logger;

/** The platform log's short form: logs a message at INFO level through PlatformLog. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        PlatformLog.info(message);
    }
}
