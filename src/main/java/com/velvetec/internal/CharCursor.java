package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class CharCursor {
    public int index;
    public int position;
    public int rotation;
    public char current;
    public int first;
}
