package com.velvetec.platform.logger;

/** Settings handed to the logger through PlatformLog.setOptions. */
public final class LoggerOptions {
}
