package com.velvetec.platform.logger;

import com.velvetec.internal.LogEntry;

/** Receives each entry that CoreLogger logs. */
public interface LogEntryListener {
    void onLogEntry(LogEntry entry);
}
