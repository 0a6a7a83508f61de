package com.velvetec.internal;

/** Mutable state of an inline cipher. Its round keys are hidden, so the primitives are signatures only and fail when called. */
public final class BlockCipherState {
    public int position;
    public int left;
    public int right;

    public static void transformKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden cipher");
    }

    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden cipher");
    }
}
