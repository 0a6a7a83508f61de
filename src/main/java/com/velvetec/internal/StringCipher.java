package com.velvetec.internal;

/** Mutable state of an inline decoder. Its key table is hidden, so decode is a signature only and fails when called. */
public final class StringCipher {
    public int index;
    public int offset;

    public static char[] decode(long seed, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden cipher");
    }
}
