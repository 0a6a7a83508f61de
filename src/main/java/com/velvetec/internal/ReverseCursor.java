package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class ReverseCursor {
    public int index;
    public int length;
}
