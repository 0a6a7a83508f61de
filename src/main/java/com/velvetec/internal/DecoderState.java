package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class DecoderState {
    public int index;
    public int count;
    public int counter;
    public char current;
    public char previous;
    public char value;
}
