package com.velvetec.internal;

/** Mutable state of an inline decoder. Its key table is hidden, so unpack is a signature only and fails when called. */
public final class KeyedCursor {
    public int position;
    public int offset;

    public static char[] unpack(long seed, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden cipher");
    }
}
