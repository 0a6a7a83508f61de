package com.velvetec.util;

import java.io.Closeable;
import java.io.IOException;

/** File helpers' closing: closes a stream and ignores a null one or a failing close. */
final class StreamCloser {
    private StreamCloser() {
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
