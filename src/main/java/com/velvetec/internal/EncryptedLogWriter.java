package com.velvetec.internal;

import android.content.Context;

/**
 * Writes encrypted log lines. The key and cipher are not in this source, so writing fails with
 * UnsupportedOperationException; nothing is written in plain text instead.
 */
public final class EncryptedLogWriter {
    private static EncryptedLogWriter instance;

    private EncryptedLogWriter() {
    }

    public static synchronized EncryptedLogWriter getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptedLogWriter();
        }
        return instance;
    }

    public void write(Context context, String file, boolean append, String[] lines) {
        throw new UnsupportedOperationException("hidden log cipher");
    }
}
