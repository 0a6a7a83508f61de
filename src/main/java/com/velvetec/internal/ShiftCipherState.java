package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class ShiftCipherState {
    public int index;
    public int value;
    public int shift;
}
