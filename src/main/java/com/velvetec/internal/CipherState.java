package com.velvetec.internal;

/**
 * Mutable state of PlatformLog's string cipher. Its round keys are hidden, so the primitives
 * are signatures only and fail when called.
 */
public class CipherState {
    public int position;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public char current;
    public char first;
    public char second;
    public int index;
    public int left;
    public int right;

    public static void transformKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden cipher");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden cipher");
    }

    public static char[] decode(long seed, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden cipher");
    }
}
