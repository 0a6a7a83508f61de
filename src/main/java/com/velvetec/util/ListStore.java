package com.velvetec.util;

import android.content.Context;

import java.util.List;

/** Reads a stored list of lines; the same job as FileUtil.readLines. */
public final class ListStore {
    private ListStore() {
    }

    public static List<String> readList(Context context, String path) {
        return FileUtil.readLines(context, path);
    }
}
