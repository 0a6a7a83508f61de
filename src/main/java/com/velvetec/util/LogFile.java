package com.velvetec.util;

import java.io.File;

/** A myip log file in the app's files directory, ordered oldest first. */
public final class LogFile extends File {
    public LogFile(String name) {
        super(SdkContext.getContext().getFilesDir(), name);
    }

    @Override
    public int compareTo(File other) {
        int byAge = Long.compare(lastModified(), other.lastModified());
        return byAge != 0 ? byAge : super.compareTo(other);
    }
}
