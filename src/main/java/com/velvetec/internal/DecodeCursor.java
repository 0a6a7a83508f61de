package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class DecodeCursor {
    public int shift;
    public char current;
    public int count;
    public int index;
    public int length;
    public int position;
}
