/*
 * Thin wrappers that forward each call unchanged to one FileUtil method with the same arguments,
 * so missing files, bad paths and failures behave exactly as FileUtil handles them.
 */
package com.velvetec.util;

import android.content.Context;

/** FileUtil under the names the myip service uses; a field is set by replacing its placeholder. */
public final class FileStore {
    private FileStore() {
    }

    public static void write(Context context, String path, String[] lines) {
        FileUtil.writeLines(context, path, lines);
    }

    public static void delete(Context context, String path) {
        FileUtil.deleteFile(context, path);
    }

    public static boolean exists(Context context, String path) {
        return FileUtil.fileExists(context, path);
    }

    public static String[] read(Context context, String path) {
        return FileUtil.readLinesArray(context, path);
    }

    public static void setField(Context context, String path, String placeholder, String value) {
        FileUtil.replaceInFile(context, path, placeholder, value);
    }

    /**
     * Makes the same replaceInFile call as setField; only the parameter names differ, so either
     * works.
     */
    public static void updateField(Context context, String path, String oldValue, String newValue) {
        FileUtil.replaceInFile(context, path, oldValue, newValue);
    }
}
