package com.velvetec.internal;

/** Mutable state of an inline cipher. Its round keys are hidden, so the primitives are signatures only and fail when called. */
public final class BlockState {
    public int offset;
    public int left;
    public int right;

    public static void reverse(int[] keys) {
        throw new UnsupportedOperationException("hidden cipher");
    }

    public static int mix(int value) {
        throw new UnsupportedOperationException("hidden cipher");
    }
}
