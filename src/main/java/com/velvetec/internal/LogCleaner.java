package com.velvetec.internal;

import android.content.Context;

/** Deletes a logger's files: each file of the app whose name starts with the logger's tag. */
public final class LogCleaner {
    private LogCleaner() {
    }

    public static void clear(Context context, String filter) {
        for (String name : context.fileList()) {
            if (name.startsWith(filter)) {
                context.deleteFile(name);
            }
        }
    }
}
