package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class ShiftState {
    public int index;
    public int rotation;
    public int shift;
    public char current;
}
