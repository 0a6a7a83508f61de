package com.velvetec.internal;

import android.content.Context;

import com.velvetec.util.FileUtil;

/** Appends log lines to a file as they are; the same job as FileUtil.writeLines. */
public final class PlainLogWriter {
    private PlainLogWriter() {
    }

    public static void write(Context context, String file, String[] lines) {
        FileUtil.writeLines(context, file, lines);
    }
}
