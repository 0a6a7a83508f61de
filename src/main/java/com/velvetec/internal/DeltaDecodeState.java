package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class DeltaDecodeState {
    public int position;
    public int count;
    public char current;
    public char previous;
}
