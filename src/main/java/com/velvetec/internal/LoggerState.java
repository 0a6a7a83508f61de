package com.velvetec.internal;

/** Whether a logger is open or has been closed. */
public enum LoggerState {
    OPEN, CLOSED
}
